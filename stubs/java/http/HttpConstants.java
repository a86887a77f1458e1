/* Stand-in for OkHttp's MediaType under the code's name http.HttpConstants: the patterns util.CommonUtils.parseMediaType matches with, and the parsed value. */
package http;

import java.util.regex.Pattern;

public final class HttpConstants extends i2.q_2 {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String QUOTED = "\"([^\"]*)\"";
    // group 1 type, group 2 subtype.
    public static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    // group 1 name (absent for a bare ';'), group 2 token value, group 3 quoted value.
    public static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");

    public HttpConstants(String mediaType, String[] parameterNamesAndValues) {
        super(mediaType, parameterNamesAndValues);
    }
}
