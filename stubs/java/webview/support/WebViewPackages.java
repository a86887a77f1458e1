/* Stand-in for androidx.webkit's current-WebView-package lookup (webview.support.WebViewPackages): the framework's answer. */
package webview.support;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewPackages {
    private WebViewPackages() {
    }

    public static PackageInfo getCurrentPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
