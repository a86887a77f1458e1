/* Stand-in for an IMA SDK internal under R8's renamed name internal.n4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The OMID session holder of a bridge: a active, b the session. */
public final class n4 {
    public boolean a;
    public Object b;
}
