package app.series;

import java.util.Map;

/**
 * A request ready to send: the full URL (query included), the headers to add, and the body bytes
 * (null for a GET). RequestSigner makes them for signed content requests.
 */
public final class FeedContext {
    public final String url;
    public final Map<String, String> headers;
    public final byte[] body;

    public FeedContext(String url, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        // Headers can carry signatures and tokens, so only the URL is shown.
        return "FeedContext(url=" + url + ")";
    }
}
