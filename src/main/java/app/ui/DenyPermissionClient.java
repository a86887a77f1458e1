package app.ui;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

/**
 * Refuses every geolocation prompt and every web permission request. Both modes behave the same.
 */
public final class DenyPermissionClient extends WebChromeClient {
    public final int mode;

    public DenyPermissionClient(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        switch (this.mode) {
            case 0:
                Y1.h_2.e(str, "origin");
                Y1.h_2.e(callback, "callback");
                // Passing false for allow and for retain denies this prompt without remembering a
                // choice for the origin.
                callback.invoke(str, false, false);
                break;
            default:
                Y1.h_2.e(str, "o");
                Y1.h_2.e(callback, "c");
                callback.invoke(str, false, false);
                break;
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        switch (this.mode) {
            case 0:
                Y1.h_2.e(permissionRequest, "request");
                permissionRequest.deny();
                break;
            default:
                Y1.h_2.e(permissionRequest, "r");
                permissionRequest.deny();
                break;
        }
    }
}
