// Stand-in for the WebView runtime's message port boundary (only cast to here).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
