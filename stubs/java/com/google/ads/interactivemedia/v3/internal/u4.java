/* Stand-in for an IMA SDK internal under R8's renamed name internal.u4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.ExecutorService;

/** The web view loader: c completes with its result, e runs its work, g is its timeout in ms. */
public final class u4 {
    public final w1.g_2 c = new w1.g_2();
    public ExecutorService e;
    public Integer g;
}
