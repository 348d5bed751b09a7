// Stand-in for the WebView runtime's resource error boundary (held only).
package org.chromium.support_lib_boundary;

public interface WebResourceErrorBoundaryInterface {
}
