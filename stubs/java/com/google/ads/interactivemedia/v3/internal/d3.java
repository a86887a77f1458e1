/* Stand-in for an IMA SDK internal under R8's renamed name internal.d3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/** One friendly obstruction: its view, purpose and reason. */
public final class d3 {
    public WeakReference<View> a;
    public adsession.ObstructionPurpose c;
    public String d;
}
