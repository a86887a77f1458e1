/* Stand-in for the WebView support library boundary's WebMessagePortBoundaryInterface: callers only hold it. */
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
