/* Stand-in for the WebView support library boundary's FeatureFlagHolderBoundaryInterface. */
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
