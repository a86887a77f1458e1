/* Stand-in for an IMA SDK internal under R8's renamed name internal.U4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The keyed name table: a its charset, b a decoder. Hidden names get no decoder here, so b always fails. */
public final class U4 {
    public static final Charset a = StandardCharsets.UTF_8;

    private U4() {
    }

    public static byte[] b(String encoded, byte[] key) {
        throw new T4();
    }
}
