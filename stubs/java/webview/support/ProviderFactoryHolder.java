/*
 * Stand-in for androidx.webkit's WebViewGlueCommunicator (webview.support.ProviderFactoryHolder). The host's WebView
 * has no support library glue, so the factory is androidx's incompatible one: no features, calls unsupported.
 */
package webview.support;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class ProviderFactoryHolder {
    public static final ProviderFactory factory = new ProviderFactory() {
        @Override
        public String[] getProviderFeatures() {
            return new String[0];
        }

        @Override
        public WebViewProviderBoundaryInterface createWebView(WebView webView) {
            throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
        }

        @Override
        public StaticsBoundaryInterface getStatics() {
            throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
        }
    };

    private ProviderFactoryHolder() {
    }
}
