// Stand-in for the WebView runtime's provider factory boundary: features, and runtime objects as invocation handlers.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();
}
