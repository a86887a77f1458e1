/* Stand-in for an IMA SDK internal under R8's renamed name internal.m7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.ExecutorService;

/** Guava helpers: k checks an element, j makes a listening executor. */
public final class m7 {
    private m7() {
    }

    public static void k(int index, Object element) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
    }

    public static G8 j(ExecutorService service) {
        return new G8(service);
    }
}
