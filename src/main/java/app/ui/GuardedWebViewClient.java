/*
 * Adapts WebViewClient callbacks in one of two ways, chosen by the constructor. Wrapping a
 * PreviewView, it keeps the preview page to URLs accepted by DataParsers.isSecureHttpUrl, updates
 * the preview's title and pendingLoad flag as pages start and finish, calls
 * PreviewView.showFallback on main-frame failures, and tears the WebView down once if its render
 * process dies. Wrapping another WebViewClient, it relays each callback to that client; the two
 * URL-override callbacks first consult s3.s. Callbacks the preview does not handle fall back to
 * the WebViewClient defaults.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.ByteArrayInputStream;

import app.core.Pair2;
import app.sync.DataParsers;
import com.lordavio.tv.R;

// Mode 0 serves a PreviewView; mode 1 forwards to a wrapped client.
public final class GuardedWebViewClient extends WebViewClient {
    /**
     * Every callback casts this according to mode. The two constructors keep mode and the stored
     * type in step, so a cast never meets the wrong type.
     */
    private final Object target;
    private final int mode;

    /**
     * The only way to get mode 1; every mode-1 branch treats target as a WebViewClient.
     */
    public GuardedWebViewClient(WebViewClient webViewClient) {
        this.mode = 1;
        this.target = webViewClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.mode) {
            case 1:
                // Because || short-circuits, the wrapped client is asked only when s3.s returns
                // false for the URL; a true result overrides the load by itself.
                return com.google.ads.interactivemedia.v3.internal.s3.s(str) || ((WebViewClient) this.target).shouldOverrideUrlLoading(webView, str);
            default:
                // Mode 0 takes the default here; the preview's URL rules live in the
                // WebResourceRequest overload further down.
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    /**
     * From here through doUpdateVisitedHistory, mode 1 relays each callback unchanged to the
     * wrapped client and mode 0 keeps the WebViewClient default.
     */
    @Override
    public void onFormResubmission(WebView webView, Message message, Message message2) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onFormResubmission(webView, message, message2);
                return;
            default:
                super.onFormResubmission(webView, message, message2);
                return;
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String str) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onPageCommitVisible(webView, str);
                return;
            default:
                super.onPageCommitVisible(webView, str);
                return;
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
                return;
            default:
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
                return;
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onReceivedLoginRequest(webView, str, str2, str3);
                return;
            default:
                super.onReceivedLoginRequest(webView, str, str2, str3);
                return;
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float f, float f2) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onScaleChanged(webView, f, f2);
                return;
            default:
                super.onScaleChanged(webView, f, f2);
                return;
        }
    }

    @Override
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest webResourceRequest, int i, SafeBrowsingResponse safeBrowsingResponse) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onSafeBrowsingHit(webView, webResourceRequest, i, safeBrowsingResponse);
                return;
            default:
                super.onSafeBrowsingHit(webView, webResourceRequest, i, safeBrowsingResponse);
                return;
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onUnhandledKeyEvent(webView, keyEvent);
                return;
            default:
                super.onUnhandledKeyEvent(webView, keyEvent);
                return;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        // This string-only overload applies no filtering in mode 0; the WebResourceRequest
        // overload below does.
        switch (this.mode) {
            case 1:
                return ((WebViewClient) this.target).shouldInterceptRequest(webView, str);
            default:
                return super.shouldInterceptRequest(webView, str);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        switch (this.mode) {
            case 1:
                return ((WebViewClient) this.target).shouldOverrideKeyEvent(webView, keyEvent);
            default:
                return super.shouldOverrideKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onLoadResource(webView, str);
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onReceivedClientCertRequest(webView, clientCertRequest);
                return;
            default:
                super.onReceivedClientCertRequest(webView, clientCertRequest);
                return;
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).doUpdateVisitedHistory(webView, str, z);
                return;
            default:
                super.doUpdateVisitedHistory(webView, str, z);
                return;
        }
    }

    /**
     * The only way to get mode 0; every mode-0 branch casts target to PreviewView.
     */
    public GuardedWebViewClient(PreviewView previewView) {
        this.mode = 0;
        this.target = previewView;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.mode) {
            case 0:
                // Only a main-frame error swaps in the fallback. A failed image or stylesheet
                // inside an otherwise loaded page is ignored, so the preview stays visible.
                if (webResourceRequest.isForMainFrame()) {
                    PreviewView.showFallback((PreviewView) this.target);
                    return;
                }
                return;
            default:
                ((WebViewClient) this.target).onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                String uri = webResourceRequest.getUrl().toString();
                // Anything that is not an allowed URL gets an empty response.
                if (!DataParsers.isSecureHttpUrl(uri)) {
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
                }
                // Returning null lets WebView perform the request itself, so accepted URLs load
                // normally.
                return null;
            default:
                return ((WebViewClient) this.target).shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                String uri = webResourceRequest.getUrl().toString();
                boolean isSecureHttpUrl = DataParsers.isSecureHttpUrl(uri);
                // The result blocks exactly the URLs that isSecureHttpUrl rejects; true tells
                // WebView not to load them.
                boolean z = !isSecureHttpUrl;
                // Only a blocked main-frame navigation changes the title to preview_blocked; a
                // blocked subframe navigation is dropped silently.
                if (!isSecureHttpUrl && webResourceRequest.isForMainFrame()) {
                    ((PreviewView) this.target).titleView.setText(LocalizedStrings.getString(R.string.preview_blocked));
                }
                return z;
            default:
                // Same short-circuit as the string overload, applied to the request's URL.
                return com.google.ads.interactivemedia.v3.internal.s3.s(webResourceRequest.getUrl().toString()) || ((WebViewClient) this.target).shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (this.mode) {
            case 1:
                ((WebViewClient) this.target).onReceivedError(webView, i, str, str2);
                return;
            default:
                super.onReceivedError(webView, i, str, str2);
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                PreviewView previewView = (PreviewView) this.target;
                // A finish event that arrives after release, or while showingError is set, changes
                // nothing. This leaves the title and the saved scroll position as the failure path
                // left them.
                if (previewView.released || previewView.showingError) {
                    return;
                }
                // Set true on finish and cleared in onPageStarted, so it holds only between a
                // completed load and the next navigation.
                previewView.pendingLoad = true;
                String host = Uri.parse(str).getHost();
                // Uri.getHost returns null for URLs with no authority, such as about:blank, so the
                // title falls back to an empty host.
                if (host == null) {
                    host = "";
                }
                previewView.titleView.setText(host + " · " + LocalizedStrings.getString(R.string.preview_read_only));
                // Asks the page to render with a dark colour scheme; the null callback discards
                // the script's result.
                webView.evaluateJavascript("document.documentElement.style.colorScheme='dark';", null);
                Pair2 pair2 = previewView.restoredScrollPos;
                // The saved position is posted rather than applied inline, so UiTask2 runs on a
                // later turn of the UI thread with the pair's first and second values as ints.
                if (pair2 != null) {
                    webView.post(new UiTask2(previewView, webView, ((Number) pair2.first).intValue(), ((Number) pair2.second).intValue()));
                }
                // Cleared even when already null, so a saved position is restored at most once and
                // later loads start at the top.
                previewView.restoredScrollPos = null;
                return;
            default:
                ((WebViewClient) this.target).onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                PreviewView previewView = (PreviewView) this.target;
                // Cleared at each new navigation; onPageFinished sets it again.
                previewView.pendingLoad = false;
                TextView textView = previewView.titleView;
                Resources resources = LocalizedStrings.appResources;
                String host = Uri.parse(str).getHost();
                // A null host becomes empty text in the loading title, the same fallback
                // onPageFinished uses.
                textView.setText(LocalizedStrings.getString(R.string.preview_loading, host != null ? host : ""));
                return;
            default:
                ((WebViewClient) this.target).onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (this.mode) {
            case 0:
                // Only main-frame responses with status 400 or higher trigger the fallback. For
                // example, a 404 on the page itself shows it, but a 404 on one of its images does
                // not.
                if (webResourceRequest.isForMainFrame() && webResourceResponse.getStatusCode() >= 400) {
                    PreviewView.showFallback((PreviewView) this.target);
                    return;
                }
                return;
            default:
                ((WebViewClient) this.target).onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 0:
                // Cancelling the handler refuses the certificate, so the page does not load. In
                // mode 0 this happens for every SSL error, whatever the frame, and the fallback is
                // then shown.
                sslErrorHandler.cancel();
                PreviewView.showFallback((PreviewView) this.target);
                return;
            default:
                ((WebViewClient) this.target).onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.mode) {
            case 0:
                PreviewView previewView = (PreviewView) this.target;
                WebView webView2 = previewView.webView;
                TextView textView = previewView.actionButton;
                // The released check makes teardown happen at most once, and the same flag turns
                // later onPageFinished calls into no-ops.
                if (!previewView.released) {
                    previewView.released = true;
                    // The dead WebView is detached and then destroyed, never reused; recovery goes
                    // through the retry button wired to ClickHandler with argument 1.
                    previewView.removeView(webView2);
                    webView2.destroy();
                    previewView.titleView.setText(LocalizedStrings.getString(R.string.preview_failed));
                    textView.setOnClickListener(new ClickHandler(previewView, 1));
                    textView.setText(LocalizedStrings.getString(R.string.preview_retry));
                    // Focus moves to the retry button because the WebView that held the content is
                    // gone.
                    textView.requestFocus();
                }
                // True tells the framework the render-process loss was handled, so the app process
                // is kept alive. It is returned even when teardown had already happened.
                return true;
            default:
                // Mode 1 leaves the decision, and so whether the process survives, to the wrapped
                // client.
                return ((WebViewClient) this.target).onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }
}
