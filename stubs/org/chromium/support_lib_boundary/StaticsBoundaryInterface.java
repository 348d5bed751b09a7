// Stand-in for the WebView runtime's statics boundary: process-wide WebView state.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
    boolean isMultiProcessEnabled();
}
