/* Stand-in for media3's Util.DEVICE_DEBUG_INFO under the readable alias app.dispatch2.DeviceInfo: device, model, maker and SDK level
   in one line, for log messages. */
package app.dispatch2;

import android.os.Build;

public final class DeviceInfo {
    public static final String SUMMARY = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private DeviceInfo() {}
}
