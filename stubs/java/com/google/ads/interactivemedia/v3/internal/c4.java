/* Stand-in for an IMA SDK internal under R8's renamed name internal.c4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Callable;

/** One load task of a loader. */
public final class c4 implements Callable<Object> {
    public c4(d4 factory, com.google.ads.interactivemedia.v3.impl.a_2 request, V3 settings, String loaderId) {
    }

    @Override
    public Object call() {
        return null;
    }
}
