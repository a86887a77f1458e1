/* Stand-in for an IMA SDK internal under R8's renamed name internal.z5: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/** A hidden-method lookup: a its holder, b and c the hidden names, d the method found, e its parameter types, f done. */
public final class z5 {
    public h5 a;
    public String b;
    public String c;
    public Method d;
    public Class<?>[] e;
    public final CountDownLatch f = new CountDownLatch(1);
}
