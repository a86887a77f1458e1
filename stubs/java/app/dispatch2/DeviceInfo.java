/* Stand-in for media3 Util.DEVICE_DEBUG_INFO under the code's name app.dispatch2.DeviceInfo. */
package app.dispatch2;

import android.os.Build;

public final class DeviceInfo {
    public static final String SUMMARY = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private DeviceInfo() {}
}
