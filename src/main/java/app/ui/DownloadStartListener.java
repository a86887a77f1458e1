/*
 * When the web page starts a download, only the owner preview's title changes, to the localized
 * downloading status; the URL and the other arguments go unused.
 */
package app.ui;

import android.webkit.DownloadListener;

import com.lordavio.tv.R;

public final class DownloadStartListener implements DownloadListener {
    public final PreviewView owner;

    public DownloadStartListener(PreviewView previewView) {
        this.owner = previewView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.owner.titleView.setText(LocalizedStrings.getString(R.string.status_downloading));
    }
}
