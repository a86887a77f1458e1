/* Stand-in for an IMA SDK internal under R8's renamed name internal.E3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A serial task queue: a its executor, b the waiting tasks, c the running one. */
public final class E3 {
    public Executor a;
    public final ArrayDeque<Object> b = new ArrayDeque<>();
    public D3 c;
}
