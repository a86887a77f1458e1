/* Stand-in for OkHttp's internal Util under R8's name j2.b_2: the few helpers the code calls (bounds check, US-locale format, sensitive header names, BOM-aware charset). */
package j2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class b_2 {
    private static final okio.ByteString UTF_8_BOM = okio.ByteString.decodeHex("efbbbf");
    private static final okio.ByteString UTF_16_BE_BOM = okio.ByteString.decodeHex("feff");
    private static final okio.ByteString UTF_16_LE_BOM = okio.ByteString.decodeHex("fffe");
    private static final okio.ByteString UTF_32_BE_BOM = okio.ByteString.decodeHex("0000feff");
    private static final okio.ByteString UTF_32_LE_BOM = okio.ByteString.decodeHex("fffe0000");

    private b_2() {
    }

    /** checkOffsetAndCount: offset and count must lie within an array of arraySize. */
    public static void c(long arraySize, long offset, long count) {
        if ((offset | count) < 0 || offset > arraySize || arraySize - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + arraySize + " offset=" + offset + " byteCount=" + count);
        }
    }

    /** String.format in Locale.US, so numbers never come out in another locale's digits. */
    public static String h(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** True for headers whose values must not appear in error messages. */
    public static boolean p(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }

    /** Consumes a byte order mark at the start of source and returns its charset, or defaultCharset when there is none. */
    public static Charset r(v2.h_2 source, Charset defaultCharset) throws IOException {
        okio.BufferedSource in = source.source;
        // The 4-byte UTF-32LE mark starts like the UTF-16LE one, so it is tried first.
        if (in.rangeEquals(0, UTF_8_BOM)) {
            in.skip(UTF_8_BOM.size());
            return StandardCharsets.UTF_8;
        }
        if (in.rangeEquals(0, UTF_32_LE_BOM)) {
            in.skip(UTF_32_LE_BOM.size());
            return Charset.forName("UTF-32LE");
        }
        if (in.rangeEquals(0, UTF_16_BE_BOM)) {
            in.skip(UTF_16_BE_BOM.size());
            return StandardCharsets.UTF_16BE;
        }
        if (in.rangeEquals(0, UTF_16_LE_BOM)) {
            in.skip(UTF_16_LE_BOM.size());
            return StandardCharsets.UTF_16LE;
        }
        if (in.rangeEquals(0, UTF_32_BE_BOM)) {
            in.skip(UTF_32_BE_BOM.size());
            return Charset.forName("UTF-32BE");
        }
        return defaultCharset;
    }
}
