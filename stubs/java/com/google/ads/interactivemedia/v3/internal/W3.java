/* Stand-in for an IMA SDK internal under R8's renamed name internal.W3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;
import java.util.concurrent.Callable;

/** A context task selected by kind. */
public final class W3 implements Callable<Object> {
    public W3(Context context, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
