/* Stand-in for an IMA SDK internal under R8's renamed name internal.H3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/** A weak reference to the ad view. */
public final class H3 extends WeakReference<View> {
    public H3(View view) {
        super(view);
    }
}
