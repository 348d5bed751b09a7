/*
 * Adapts a boundary reply proxy to JsReplyProxy by keeping it; DelegatingHandler.onPostMessage
 * hands these to WebMessageListener callbacks.
 */
package app.webview;

import app.webkit.JsReplyProxy;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyAdapter extends JsReplyProxy {

    public final JsReplyProxyBoundaryInterface boundary;

    public JsReplyProxyAdapter(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.boundary = jsReplyProxyBoundaryInterface;
    }
}
