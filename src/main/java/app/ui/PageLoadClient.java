/*
 * WebViewClient for a single page load. Whichever comes first of a finished page, a main-frame
 * error or a main-frame HTTP status of 400 or more sets loadState.g and fires onLoaded or onError.
 * Any later event is then ignored, so exactly one callback fires at most. Resource requests are
 * let through only when AppUtils.isSafeHttpsUrl accepts them, and every in-page navigation is
 * blocked.
 */
package app.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

import app.util3.AppUtils;

public final class PageLoadClient extends WebViewClient {
    public final X1.a_2 onError;
    public final X1.a_2 onLoaded;
    public final Y1.k_2 loadState;

    public PageLoadClient(Y1.k_2 loadState, X1.a_2 onLoaded, X1.a_2 onError) {
        super();
        this.loadState = loadState;
        this.onLoaded = onLoaded;
        this.onError = onError;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "u");
        // Once g is set by an earlier error or finish, onLoaded is not called again, so an error
        // followed by a finish reports only the error.
        if (this.loadState.g) {
            return;
        }
        this.loadState.g = true;
        this.onLoaded.a();
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceRequest, "r");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceError, "e");
        // Errors from sub-frames or sub-resources are ignored; only a failing main-frame request
        // ends the load as an error.
        if (!webResourceRequest.isForMainFrame() || this.loadState.g) {
            return;
        }
        this.loadState.g = true;
        this.onError.a();
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceRequest, "r");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceResponse, "e");
        // Only main-frame responses count here. A 404 on the page itself fires onError, while a
        // 404 on an image inside it is ignored.
        if (webResourceRequest.isForMainFrame() && webResourceResponse.getStatusCode() >= 400 && !this.loadState.g) {
            this.loadState.g = true;
            this.onError.a();
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceRequest, "r");
        String uri = webResourceRequest.getUrl().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        // Returning null lets the WebView fetch the request itself; any other URL gets the empty
        // response below instead.
        if (AppUtils.isSafeHttpsUrl(uri)) {
            return null;
        }
        // Any other request gets an empty response instead of being loaded
        return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceRequest, "r");
        // Returning true for every request means the WebView never follows links or redirects on
        // its own.
        return true;
    }
}
