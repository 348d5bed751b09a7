/*
 * Fills a static set, once at class initialization, with the provider's supported feature names.
 */
package app.webview;

import java.util.Arrays;
import java.util.HashSet;

public abstract class FeatureFlags {

    public static final HashSet features;

    static {
        features = new HashSet(Arrays.asList(WebViewGlue.provider.getSupportedFeatures()));
    }
}
