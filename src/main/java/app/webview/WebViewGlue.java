package app.webview;

import app.boundary.BoundaryCasts;
import app.bridge.CompatAdapter;
import app.webkit.ProviderFactory;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/** The loaded WebView runtime as seen from here: CompatAdapter over the boundary factory its glue hands out. */
public final class WebViewGlue {
    public static final ProviderFactory provider = new CompatAdapter(BoundaryCasts.cast(WebViewProviderFactoryBoundaryInterface.class, load()));

    // Looked up as the WebView support library does; with no runtime glue, a factory listing no features.
    private static InvocationHandler load() {
        try {
            return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil")
                    .getDeclaredMethod("createWebViewProviderFactory").invoke(null);
        } catch (ReflectiveOperationException e) {
            return (proxy, method, args) -> method.getName().equals("getSupportedFeatures") ? new String[0] : null;
        }
    }
}
