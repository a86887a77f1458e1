/* Stand-in for an IMA SDK internal under R8's renamed name internal.aa: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** An object constructor: zza() makes one. */
public interface aa {
    Object zza();
}
