/* Stand-in for an IMA SDK internal under R8's renamed name internal.d3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/** One friendly obstruction: its view, purpose and reason. */
public final class d3 {
    public final WeakReference<View> a;
    public final adsession.ObstructionPurpose c;
    public final String d;

    public d3(View view, adsession.ObstructionPurpose purpose, String reason) {
        this.a = new WeakReference<>(view);
        this.c = purpose;
        this.d = reason;
    }
}
