/* Stand-in for an IMA SDK internal under R8's renamed name internal.d4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Executor;

/** The loader factory: d its executor, e the pending load. */
public final class d4 {
    public Executor d;
    public C1.b_2 e;
}
