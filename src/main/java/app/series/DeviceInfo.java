package app.series;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query parameters every content API request carries to describe the app and device, in the
 * order they are sent, and a one-line device summary for reports. Callers copy the map before
 * changing anything.
 */
public final class DeviceInfo {
    public static final LinkedHashMap<String, String> PARAMS = new LinkedHashMap<>();
    // The same map under the names other callers read.
    public static final LinkedHashMap<String, String> params = PARAMS;
    public static final LinkedHashMap<String, String> baseParams = PARAMS;

    /** "Android 15 (API 35); Google Pixel" style, for crash and playback-error reports. */
    public static final String SUMMARY;

    static {
        String release = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        Map<String, String> p = PARAMS;
        p.put("aid", "8662");
        p.put("app_name", "novelapp_tv");
        p.put("version_code", "72232");
        p.put("version_name", "7.2.2.32");
        p.put("manifest_version_code", "72232");
        p.put("update_version_code", "72232");
        p.put("channel", "tv");
        p.put("device_platform", "android");
        p.put("os", "android");
        p.put("ssmix", "a");
        p.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        p.put("os_version", release);
        p.put("device_type", model);
        p.put("device_brand", brand);
        p.put("language", "zh");
        p.put("resolution", "1920*1080");
        p.put("dpi", "320");
        p.put("ac", "wifi");
        SUMMARY = "Android " + release + " (API " + Build.VERSION.SDK_INT + "); " + brand + " " + model;
    }

    private DeviceInfo() {
    }
}
