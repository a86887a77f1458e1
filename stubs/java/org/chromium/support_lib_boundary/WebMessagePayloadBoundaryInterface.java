/* Stand-in for the WebView support library boundary's WebMessagePayloadBoundaryInterface (type 0 string, 1 array buffer). */
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
