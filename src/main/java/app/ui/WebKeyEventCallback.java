/*
 * Handles the string result of a script evaluation in the web view, but only while the PreviewView
 * is not released. The JSON string "top" moves focus to the view's navigation, and "native"
 * re-dispatches the stored key event to the web view. Any other value is ignored.
 */
package app.ui;

import android.view.KeyEvent;
import android.webkit.ValueCallback;

public final class WebKeyEventCallback implements ValueCallback {
    public final PreviewView webView;
    public final KeyEvent keyEvent;

    public WebKeyEventCallback(PreviewView webView, KeyEvent keyEvent) {
        this.webView = webView;
        this.keyEvent = keyEvent;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String focus = (String) obj;
        PreviewView view = this.webView;
        if (!view.released) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(focus, "\"top\"")) {
                view.navigation.requestFocus();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(focus, "\"native\"")) {
                view.webView.dispatchKeyEvent(this.keyEvent);
            }
        }
    }
}
