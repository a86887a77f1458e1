/*
 * Describes the client device and app build for the backend. Stored fields hold the ID, its
 * source, the package, SDK level, supported ABIs, screen metrics and locale. Brand, manufacturer,
 * model, device name and Android release are not stored: they are read from android.os.Build on
 * each call. The version name and code are constants written into hashCode and toString. sanitize
 * is the shared cleaner that other classes apply to free-form strings before they leave the
 * device.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import app.strings.RegexUtils;
import app.text.StringUtils;

import android.os.Build;

import java.util.List;

public final class ClientDevice {

    public final String deviceId;

    public final String idSource;

    public final String packageName;

    public final int sdk;

    /**
     * List of ABI names as strings; DeviceInfoInterceptor serialises only the first eight.
     */
    public final List abis;

    public final int screenWidth;

    public final int screenHeight;

    public final int densityDpi;

    public final String locale;

    public ClientDevice(String deviceId, String idSource, String packageName, int sdk, List abis, int screenWidth, int screenHeight, int densityDpi, String locale) {
        this.deviceId = deviceId;
        this.idSource = idSource;
        this.packageName = packageName;
        this.sdk = sdk;
        this.abis = abis;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.densityDpi = densityDpi;
        this.locale = locale;
    }

    /** Drops control characters, trims and caps the value at 128 characters. */
    public static final String sanitize(String str) {
        // Character.isISOControl matches U+0000 to U+001F and U+007F to U+009F, so tabs and
        // newlines are removed as well. Removal happens before trimming: space, Pixel, newline, 7,
        // space becomes Pixel7. A null argument fails on length().
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < str.length(); index++) {
            char ch = str.charAt(index);
            if (!Character.isISOControl(ch)) {
                sb.append(ch);
            }
        }
        // Trimming runs before truncation, so leading blanks never use up the 128-character
        // allowance.
        return StringUtils.truncate(128, StringUtils.trim(sb.toString()).toString());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ClientDevice) {
            ClientDevice clientDevice = (ClientDevice) obj;
            // deviceId goes through areEqual, which tolerates null. idSource, packageName, abis
            // and locale are compared with equals on this instance's values.
            if (Intrinsics.areEqual(this.deviceId, clientDevice.deviceId) && this.idSource.equals(clientDevice.idSource) && this.packageName.equals(clientDevice.packageName)) {
                String brand = Build.BRAND;
                if (Intrinsics.areEqual(brand, brand)) {
                    String manufacturer = Build.MANUFACTURER;
                    if (Intrinsics.areEqual(manufacturer, manufacturer)) {
                        String model = Build.MODEL;
                        if (Intrinsics.areEqual(model, model)) {
                            String device = Build.DEVICE;
                            if (Intrinsics.areEqual(device, device)) {
                                String release = Build.VERSION.RELEASE;
                                if (Intrinsics.areEqual(release, release) && this.sdk == clientDevice.sdk && this.abis.equals(clientDevice.abis) && this.screenWidth == clientDevice.screenWidth && this.screenHeight == clientDevice.screenHeight && this.densityDpi == clientDevice.densityDpi && this.locale.equals(clientDevice.locale)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Fields are folded in the same order that equals lists them, with the constant version-name
     * hash and version code 133 mixed in after packageName. The Build values are read at call
     * time, so the result depends on the device the code runs on.
     */
    public final int hashCode() {
        int hash = this.deviceId.hashCode() * 31;
        hash = RegexUtils.hashString(this.idSource, hash, 31);
        // 46670517 is "1.0.0".hashCode()
        hash = RegexUtils.hashLong(((this.packageName.hashCode() + hash) * 31 + 46670517) * 31, 31, 133L);
        hash = RegexUtils.hashString(Build.BRAND, hash, 31);
        hash = RegexUtils.hashString(Build.MANUFACTURER, hash, 31);
        hash = RegexUtils.hashString(Build.MODEL, hash, 31);
        hash = RegexUtils.hashString(Build.DEVICE, hash, 31);
        hash = RegexUtils.hashString(Build.VERSION.RELEASE, hash, 31);
        hash = RegexUtils.hashInt(this.sdk, hash, 31);
        hash = (this.abis.hashCode() + hash) * 31;
        hash = RegexUtils.hashInt(this.screenWidth, hash, 31);
        hash = RegexUtils.hashInt(this.screenHeight, hash, 31);
        hash = RegexUtils.hashInt(this.densityDpi, hash, 31);
        return this.locale.hashCode() + hash;
    }

    /**
     * Build values are copied into locals first and appended in the same order as in hashCode;
     * versionName and versionCode are literal text.
     */
    public final String toString() {
        String str = Build.BRAND;
        String str2 = Build.MANUFACTURER;
        String str3 = Build.MODEL;
        String str4 = Build.DEVICE;
        String str5 = Build.VERSION.RELEASE;
        StringBuilder sb = RegexUtils.builderOf("ClientDevice(deviceId=", this.deviceId, ", idSource=", this.idSource, ", packageName=");
        RegexUtils.appendAll(sb, this.packageName, ", versionName=1.0.0, versionCode=133, brand=", str, ", manufacturer=");
        RegexUtils.appendAll(sb, str2, ", model=", str3, ", device=");
        RegexUtils.appendAll(sb, str4, ", androidVersion=", str5, ", sdk=");
        sb.append(this.sdk);
        sb.append(", abis=");
        sb.append(this.abis);
        sb.append(", screenWidth=");
        sb.append(this.screenWidth);
        sb.append(", screenHeight=");
        sb.append(this.screenHeight);
        sb.append(", densityDpi=");
        sb.append(this.densityDpi);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(")");
        return sb.toString();
    }
}
