/* Stand-in for an IMA SDK internal under R8's renamed name internal.j3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The screen state: d its instance, a the context, b screen on, c locked; a(on, locked) records a change. */
public final class j3 {
    public static final j3 d = new j3();

    public WeakReference<Context> a;
    public boolean b;
    public boolean c;

    public void a(boolean screenOn, boolean locked) {
        b = screenOn;
        c = locked;
    }
}
