/*
 * Mutable holder for a platform WebResourceError and its boundary-interface form; both start null.
 */
package app.webview;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorHolder {

    public WebResourceError error;
    public WebResourceErrorBoundaryInterface boundaryError;
}
