/* Stand-in for OkHttp's internal Util.EMPTY_BYTE_ARRAY under the code's name internal.HttpUtil. */
package internal;

public final class HttpUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private HttpUtil() {
    }
}
