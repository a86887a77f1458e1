/* Stand-in for OkHttp's internal Util under R8's name j2.b_2: the few helpers the code calls, handed on to okhttp3.internal.Util (bounds check, US-locale format, sensitive header names, BOM-aware charset). */
package j2;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.internal.Util;

public final class b_2 {
    private b_2() {
    }

    // checkOffsetAndCount
    public static void c(long arraySize, long offset, long count) {
        Util.checkOffsetAndCount(arraySize, offset, count);
    }

    // format
    public static String h(String format, Object... args) {
        return Util.format(format, args);
    }

    // isSensitiveHeader
    public static boolean p(String name) {
        return Util.isSensitiveHeader(name);
    }

    // readBomAsCharset
    public static Charset r(v2.h_2 source, Charset defaultCharset) throws IOException {
        return Util.readBomAsCharset(source.source, defaultCharset);
    }
}
