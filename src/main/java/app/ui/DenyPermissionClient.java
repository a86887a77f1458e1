/*
 * A web chrome client that refuses every geolocation prompt and every page permission request. The
 * mode changes only the parameter names used in the null checks, so both branches behave the same.
 */
package app.ui;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

public final class DenyPermissionClient extends WebChromeClient {
    public final int mode;

    public DenyPermissionClient(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "origin");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
                // Passing false for both allow and retain denies this origin now and stores no
                // grant for it.
                callback.invoke(str, false, false);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "o");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "c");
                callback.invoke(str, false, false);
                break;
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionRequest, "request");
                // deny() answers the request, so the page gets none of the resources it asked for.
                permissionRequest.deny();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionRequest, "r");
                permissionRequest.deny();
                break;
        }
    }
}
