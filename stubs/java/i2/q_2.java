/* Stand-in for OkHttp's MediaType under R8's name i2.q_2: keeps the text and hands charset lookup to okhttp3.MediaType. */
package i2;

import java.nio.charset.Charset;

public class q_2 {
    public final String mediaType;

    public q_2(String mediaType, String[] parameterNamesAndValues) {
        this.mediaType = mediaType;
    }

    /** The charset parameter, or defaultValue when there is none or it is unsupported. */
    public final Charset a(Charset defaultValue) {
        okhttp3.MediaType parsed = okHttp();
        return parsed == null ? defaultValue : parsed.charset(defaultValue);
    }

    public final okhttp3.MediaType okHttp() {
        return okhttp3.MediaType.parse(mediaType);
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
