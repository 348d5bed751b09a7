// Stand-in for the WebView runtime's reply-proxy boundary: keeps one peer object created on first request.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creator);
}
