/* Stand-in for an IMA SDK internal under R8's renamed name internal.T8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A future callback: x on success, n on failure. */
public interface T8 {
    void x(Object result);

    void n(Throwable error);
}
