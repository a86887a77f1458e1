/* Stand-in for Okio's standard Base64 alphabet under the code's name app.bytes.Base64Alphabet. */
package app.bytes;

import java.nio.charset.StandardCharsets;

public final class Base64Alphabet {
    // RFC 4648 table: A-Z, a-z, 0-9, '+', '/'.
    public static final byte[] DEFAULT = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);

    private Base64Alphabet() {
    }
}
