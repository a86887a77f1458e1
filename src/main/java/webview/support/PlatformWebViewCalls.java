/*
 * Static helpers that forward to platform WebView and TracingController calls, passing arguments
 * through and returning the platform's result.
 */
package webview.support;

import app.ui.TextCompatHelper;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class PlatformWebViewCalls {
    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static boolean isTracing(TracingController tracingController) {
        return tracingController.isTracing();
    }

    public static void setDataDirectorySuffix(String dataDirectorySuffix) {
        // The platform requires this before any WebView is created in the process.
        WebView.setDataDirectorySuffix(dataDirectorySuffix);
    }

    public static void startTracing(TracingController tracingController, T0.a_2 config) {
        TextCompatHelper.newTracingConfigBuilder();
        throw null;
    }

    public static boolean stopTracing(TracingController tracingController, OutputStream outputStream, Executor executor) {
        // Returns the platform's boolean result; the trace data is written to outputStream, with
        // the work run on executor.
        return tracingController.stop(outputStream, executor);
    }
}
