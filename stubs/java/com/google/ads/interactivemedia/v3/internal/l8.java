/* Stand-in for an IMA SDK internal under R8's renamed name internal.l8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A base-16 encoding: a the lower-case one, i() itself, c the encoded length, a(out, bytes, n) the encoding. */
public final class l8 {
    public static final l8 a = new l8();

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public l8 i() {
        return this;
    }

    public int c(int length) {
        return length * 2;
    }

    public void a(StringBuilder out, byte[] bytes, int length) throws java.io.IOException {
        for (int k = 0; k < length; k++) {
            out.append(DIGITS[(bytes[k] >> 4) & 15]).append(DIGITS[bytes[k] & 15]);
        }
    }
}
