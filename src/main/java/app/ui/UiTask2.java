/*
 * Runnable with two uses, chosen by constructor: mode 0 shows update download progress on a
 * ConnectionHolder, and mode 1 scrolls a PreviewView's WebView. Each run first checks that its
 * target is still current, so a task posted before the target moved on does nothing.
 */
package app.ui;

import android.webkit.WebView;

import app.series.AppUpdate;
import com.lordavio.tv.R;

public final class UiTask2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final int horizontal;
    public final int vertical;

    public UiTask2(ConnectionHolder connectionHolder, int i, AppUpdate appUpdate, int i2) {
        this.mode = 0;
        this.target = connectionHolder;
        this.horizontal = i;
        this.payload = appUpdate;
        this.vertical = i2;
    }

    public UiTask2(PreviewView previewView, WebView webView, int i, int i2) {
        this.mode = 1;
        this.target = previewView;
        this.payload = webView;
        this.horizontal = i;
        this.vertical = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
                // In this mode, horizontal holds the connection token and vertical the progress
                // value formatted into the message; a stale generation or an inactive holder drops
                // the update.
                if (this.horizontal == connectionHolder.generation && connectionHolder.active) {
                    connectionHolder.showError(LocalizedStrings.getFormattedString(R.string.update_downloading, ((AppUpdate) this.payload).versionName, Integer.valueOf(this.vertical)));
                    return;
                }
                return;
            default:
                PreviewView previewView = (PreviewView) this.target;
                WebView webView = (WebView) this.payload;
                // Once the preview is released, the scroll is skipped.
                if (!previewView.released) {
                    webView.scrollTo(this.horizontal, this.vertical);
                    return;
                }
                return;
        }
    }
}
