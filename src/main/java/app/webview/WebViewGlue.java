package app.webview;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

/** The loaded WebView runtime as seen from here: its feature names and statics, as given. */
public final class WebViewGlue {
    public static WebViewGlue provider = new WebViewGlue(new String[0], null);

    public final String[] features;
    public final StaticsBoundaryInterface statics;

    public WebViewGlue(String[] features, StaticsBoundaryInterface statics) {
        this.features = features;
        this.statics = statics;
    }

    public String[] getWebViewFeatures() {
        return this.features;
    }

    public StaticsBoundaryInterface getStatics() {
        return this.statics;
    }
}
