package app.series;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every content API request carries the app and device parameters, in the order they are signed and sent. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: these rules need no app start (LordavioApplication is not in the build yet).
@Config(application = android.app.Application.class)
public class DeviceInfoTest {
    @Test
    public void commonParamsDescribeThisAppAndDevice() {
        assertEquals(Arrays.asList("aid", "app_name", "version_code", "version_name", "manifest_version_code",
            "update_version_code", "channel", "device_platform", "os", "ssmix", "os_api", "os_version", "device_type",
            "device_brand", "language", "resolution", "dpi", "ac"), new ArrayList<>(DeviceInfo.params.keySet()));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), DeviceInfo.params.get("os_api"));
        assertEquals(Build.MODEL, DeviceInfo.params.get("device_type"));
        assertEquals("Android " + Build.VERSION.RELEASE + " (API 35); " + Build.BRAND + " " + Build.MODEL, DeviceInfo.SUMMARY);
    }
}
