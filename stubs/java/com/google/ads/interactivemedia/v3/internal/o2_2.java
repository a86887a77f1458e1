/* Stand-in for an IMA SDK internal under R8's renamed name internal.o2_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.io.IOException;
import java.security.MessageDigest;

/** A digestable data source: a feeds a range to the digests, zza_2 is its size. */
public interface o2_2 {
    void a(MessageDigest[] digests, long offset, int length) throws IOException;

    long zza_2();
}
