/* Stand-in for the WebView support library boundary's JsReplyProxyBoundaryInterface: callers only wrap it. */
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
