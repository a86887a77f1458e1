/* Stand-in for an IMA SDK internal under R8's renamed name impl.H_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

/** A bridge observer: a() on release, zza() on failure. */
public interface H_2 {
    void a();

    void zza();
}
