/*
 * Stand-in for androidx.webkit.WebViewCompat under R8's renamed name T0.c_2. This host has no WebView provider with
 * the support library boundary, so addWebMessageListener is unsupported, as androidx reports it then.
 */
package T0;

import android.webkit.WebView;

import java.util.Set;

public final class c_2 {
    // R8 left a static marker the callers read before touching the provider.
    public static int a;

    private c_2() {
    }

    public static void a(WebView webView, String jsObjectName, Set<String> allowedOriginRules, b_2 listener) {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
