/*
 * Download listener whose onDownloadStart ignores the URL and every other argument, doing nothing.
 */
package app.ui;

import android.webkit.DownloadListener;

public final class NoOpDownloadListener implements DownloadListener {
    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
    }
}
