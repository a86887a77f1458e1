/* Stand-in for the pieces of OkHttp's internal Util that cookie parsing (DataParsers.parseSetCookie, parseHttpDate) calls, under the code's name httputil.CookieCodec. */
package httputil;

import java.util.TimeZone;

import kotlin.text.Regex;

public final class CookieCodec {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
    // An IPv6 literal (hex digits around a colon) or a dotted IPv4 address: never a cookie domain suffix.
    public static final Regex VERIFY_AS_IP_ADDRESS = new Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private CookieCodec() {
    }

    /** Index of the first delimiter in [startIndex, endIndex), or endIndex when there is none. */
    public static int delimiterOffset(String text, char delimiter, int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            if (text.charAt(i) == delimiter) {
                return i;
            }
        }
        return endIndex;
    }

    /** text[startIndex, endIndex) without leading and trailing tab, line feed, form feed, carriage return or space. */
    public static String trimSubstring(String text, int startIndex, int endIndex) {
        int start = startIndex;
        while (start < endIndex && isHttpWhitespace(text.charAt(start))) {
            start++;
        }
        int end = endIndex;
        while (end > start && isHttpWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    /** Index of the first control (below 0x20) or non-ASCII (0x7f and up) character, or -1. */
    public static int indexOfControlOrNonAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                return i;
            }
        }
        return -1;
    }

    private static boolean isHttpWhitespace(char c) {
        return c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ';
    }
}
