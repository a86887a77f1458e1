/* Stand-in for androidx.webkit's JavaScriptReplyProxyImpl (webview.support.ReplyProxy): the peer of a boundary reply proxy. */
package webview.support;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxy {
    public JsReplyProxyBoundaryInterface boundary;
}
