// Stand-in for the WebView runtime's per-WebView provider boundary.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
