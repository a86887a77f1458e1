package app.ui;

import android.util.Log;

import app.series.AccountIdentity;

/**
 * Runs on DeviceLinkSync's executor: writes one account change into the outbox, then asks the
 * sync on the main thread to send what waits.
 */
public final class DeviceLinkEntryTask implements Runnable {
    public final DeviceLinkSync sync;
    public final AccountIdentity user;
    public final String loginType;

    public DeviceLinkEntryTask(DeviceLinkSync sync, AccountIdentity user, String loginType) {
        this.sync = sync;
        this.user = user;
        this.loginType = loginType;
    }

    @Override
    public void run() {
        try {
            this.sync.append(this.user, this.loginType);
        } catch (Throwable th) {
            // The outbox could not be written (for instance no key store): this change is lost,
            // what is already queued still goes out.
            Log.w("LordavioTV", "Device account entry not queued: " + th.getClass().getSimpleName());
        }
        this.sync.handler.post(this.sync.retryTask);
    }
}
