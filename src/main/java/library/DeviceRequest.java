package library;

import app.series.AccountIdentity;

/**
 * One account change for the device-account registry (DeviceLinkSync, through DispatchRunnable
 * kinds 4 and 5): the account now signed in, or null when signed out, and how it signed in.
 */
public final class DeviceRequest {
    public final AccountIdentity user;
    public final String loginType;

    public DeviceRequest(AccountIdentity user, String loginType) {
        this.user = user;
        this.loginType = loginType;
    }
}
