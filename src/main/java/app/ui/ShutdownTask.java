/*
 * Runnable bound to a DeviceLinkSync. Mode 0 starts its sync. Any other mode winds down the sync's
 * HTTP client: it calls g.c() and h.d(), then shuts down the ThreadPoolExecutor returned by g.d().
 */
package app.ui;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownTask implements Runnable {
    public final int mode;
    public final DeviceLinkSync service;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.service.startSync();
                return;
            default:
                DeviceLinkSync deviceLinkSync = this.service;
                deviceLinkSync.httpClient.g.c();
                i2.s httpClient = deviceLinkSync.httpClient;
                httpClient.h.d();
                ((ThreadPoolExecutor) httpClient.g.d()).shutdown();
                return;
        }
    }

    public ShutdownTask(DeviceLinkSync deviceLinkSync, int i) {
        this.mode = i;
        this.service = deviceLinkSync;
    }
}
