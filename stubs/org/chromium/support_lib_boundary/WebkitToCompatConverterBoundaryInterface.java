// Stand-in for the WebView runtime's converter boundary from framework objects to compat ones.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
