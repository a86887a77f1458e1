/* Stand-in for androidx.webkit's feature with a framework API level (webview.support.FeatureSet). */
package webview.support;

import android.os.Build;

public class FeatureSet extends Feature {
    private final int minSdk;

    public FeatureSet(int minSdk, String publicName, String webViewName) {
        super(publicName, webViewName);
        this.minSdk = minSdk;
    }

    @Override
    public boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= minSdk;
    }
}
