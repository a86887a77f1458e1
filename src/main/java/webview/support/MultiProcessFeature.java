/*
 * Multi-process support needs the base check and the MULTI_PROCESS flag from ApiHelpers. Beyond
 * those, the registry's MULTI_PROCESS feature must be supported or an exception is thrown, and the
 * final answer comes from the provider statics.
 */
package webview.support;

import app.dispatch.ApiHelpers;

public final class MultiProcessFeature extends FeatureSet {
    public MultiProcessFeature(int i2, String str, String str2) {
        super(i2, str, str2);
    }

    @Override
    public final boolean isSupportedByWebView() {
        if (!super.isSupportedByWebView() || !ApiHelpers.isFeatureEnabled("MULTI_PROCESS")) {
            return false;
        }
        int ignored = T0.c_2.a;
        if (!FeatureRegistry.MULTI_PROCESS.isSupportedByWebView()) {
            // This throws only after both earlier checks have passed.
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        return ProviderFactoryHolder.factory.getStatics().isMultiProcessEnabled();
    }
}
