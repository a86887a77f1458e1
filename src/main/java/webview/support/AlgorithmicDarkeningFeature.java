/*
 * Decides whether algorithmic darkening can be used. The framework path needs API 33 or higher.
 * The WebView path first requires the base check to pass and accepts API 29 and up outright. Below
 * API 29 it needs the current WebView package's versionName to start with a number of at least
 * 105.
 */
package webview.support;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends Feature {
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedByWebView() {
        if (!super.isSupportedByWebView()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        int ignored = T0.c_2.a;
        PackageInfo packageInfo = WebViewPackages.getCurrentPackage();
        if (packageInfo == null) {
            return false;
        }
        String str = packageInfo.versionName;
        // The pattern anchors at the start of the string, so only the leading digits are read.
        Matcher matcher = this.versionPattern.matcher(str);
        if (!matcher.find()) {
            return false;
        }
        // A versionName starting "105." yields 105 and passes; one starting "104." yields 104 and
        // fails.
        if (Integer.parseInt(str.substring(matcher.start(), matcher.end())) >= 105) {
            return true;
        }
        return false;
    }
}
