/* Stand-in for androidx.webkit's WebViewFeatureInternal (webview.support.FeatureRegistry): the features the code asks about. */
package webview.support;

public final class FeatureRegistry {
    // No framework API level serves these; only a WebView provider can.
    public static final FeatureSet MULTI_PROCESS = new FeatureSet(Integer.MAX_VALUE, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");
    public static final FeatureSet MESSAGE_PAYLOAD = new FeatureSet(Integer.MAX_VALUE, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");

    private FeatureRegistry() {
    }
}
