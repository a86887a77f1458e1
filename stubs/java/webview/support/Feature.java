/*
 * Stand-in for androidx.webkit's ApiFeature (webview.support.Feature): a feature is supported by the framework or by
 * the WebView provider's advertised feature list.
 */
package webview.support;

public abstract class Feature {
    public final String webViewName;

    protected Feature(String publicName, String webViewName) {
        this.webViewName = webViewName;
    }

    public boolean isSupportedByFramework() {
        return false;
    }

    public boolean isSupportedByWebView() {
        for (String feature : ProviderFactoryHolder.factory.getProviderFeatures()) {
            if (feature.equals(webViewName)) {
                return true;
            }
        }
        return false;
    }
}
