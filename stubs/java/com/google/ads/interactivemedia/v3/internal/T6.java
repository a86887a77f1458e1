/* Stand-in for an IMA SDK internal under R8's renamed name internal.T6: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

/** Loads a named shield; there is none here. */
public final class T6 {
    private T6() {
    }

    public static Object a(Context context, String name) {
        throw new IllegalStateException("No " + name + " on this host");
    }
}
