/* Stand-in for an IMA SDK internal under R8's renamed name internal.U8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

/** A setup task selected by kind; it only keeps its arguments. */
public final class U8 implements Runnable {
    public U8(int kind, Context context, Object source) {
    }

    @Override
    public void run() {
    }
}
