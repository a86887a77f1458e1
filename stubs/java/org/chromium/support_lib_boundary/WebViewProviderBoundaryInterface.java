/* Stand-in for the WebView support library boundary's WebViewProviderBoundaryInterface: callers only wrap it. */
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
