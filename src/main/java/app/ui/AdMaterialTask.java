/*
 * Finishes one ad material load for an AdManager once the download result is known. When the
 * request still matches the manager's session, a ready result stores the file and HTML on the
 * manager, marks it ready to show and notifies the pending listener. A failed result deletes its
 * file and calls loadAd with the same requestId. The file and HTML are read from their ValueHolder
 * objects when run executes, not when the task is built.
 */
package app.ui;

import android.util.Log;

import java.io.File;

import app.internal.ValueHolder;

public final class AdMaterialTask implements Runnable {
    public final ValueHolder fileHolder;
    public final boolean ready;
    public final AdManager adManager;
    public final ValueHolder htmlHolder;
    public final long requestId;
    public final long sessionId;

    public AdMaterialTask(ValueHolder fileHolder, boolean ready, AdManager adManager, ValueHolder htmlHolder, long requestId, long sessionId) {
        this.fileHolder = fileHolder;
        this.ready = ready;
        this.adManager = adManager;
        this.htmlHolder = htmlHolder;
        this.requestId = requestId;
        this.sessionId = sessionId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A stale request only cleans up its downloaded file.
        if (!AdManager.matchesSession(this.requestId, this.adManager, this.sessionId)) {
            File file = (File) this.fileHolder.value;
            if (file != null) {
                file.delete();
                return;
            }
            return;
        }
        boolean ready = this.ready;
        AdManager adManager = this.adManager;
        ValueHolder valueHolder = this.fileHolder;
        long requestId = this.requestId;
        if (ready) {
            Log.i("LordavioTV", "Ad material ready");
            adManager.cacheFile = (File) valueHolder.value;
            adManager.htmlContent = (String) this.htmlHolder.value;
            adManager.readyToShow = true;
            AdListener adListener = adManager.requestCallback;
            if (adListener != null) {
                adListener.onAdReady();
            }
            // The callback is cleared after this one notification, so a later ready result does
            // not notify the same listener again unless a new one is set.
            adManager.requestCallback = null;
            return;
        }
        File failedFile = (File) valueHolder.value;
        if (failedFile != null) {
            failedFile.delete();
        }
        adManager.loadAd(requestId);
    }
}
