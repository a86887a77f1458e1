/* Stand-in for OkHttp's MediaType patterns under the code's name app.http.HttpConstants. */
package app.http;

import java.util.regex.Pattern;

public final class HttpConstants {
    public static final Pattern TYPE_PATTERN = http.HttpConstants.TYPE_SUBTYPE;

    private HttpConstants() {
    }
}
