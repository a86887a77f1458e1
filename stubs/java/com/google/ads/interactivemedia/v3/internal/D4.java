/* Stand-in for an IMA SDK internal under R8's renamed name internal.D4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;
import java.util.concurrent.Callable;

/** A loader task selected by kind. */
public final class D4 implements Callable<Object> {
    public D4(int kind, Object owner, Context context) {
    }

    @Override
    public Object call() {
        return null;
    }
}
