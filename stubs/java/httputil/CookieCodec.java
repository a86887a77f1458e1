/* Stand-in for the pieces of OkHttp's internal Util that cookie parsing (DataParsers.parseSetCookie, parseHttpDate) calls, under the code's name httputil.CookieCodec: handed on to okhttp3.internal.Util. */
package httputil;

import java.util.TimeZone;

import kotlin.text.Regex;
import okhttp3.internal.Util;

public final class CookieCodec {
    public static final byte[] EMPTY_BYTE_ARRAY = Util.EMPTY_BYTE_ARRAY;
    public static final TimeZone UTC = Util.UTC;
    // An IPv6 literal (hex digits around a colon) or a dotted IPv4 address: never a cookie domain suffix (private in OkHttp).
    public static final Regex VERIFY_AS_IP_ADDRESS = new Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private CookieCodec() {
    }

    public static int delimiterOffset(String text, char delimiter, int startIndex, int endIndex) {
        return Util.delimiterOffset(text, delimiter, startIndex, endIndex);
    }

    public static String trimSubstring(String text, int startIndex, int endIndex) {
        return Util.trimSubstring(text, startIndex, endIndex);
    }

    public static int indexOfControlOrNonAscii(String text) {
        return Util.indexOfControlOrNonAscii(text);
    }
}
