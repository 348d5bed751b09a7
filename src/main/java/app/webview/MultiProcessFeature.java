/*
 * Reports whether the current WebView actually runs multi-process, not merely whether it could.
 * After the inherited check and the startup check for MULTI_PROCESS pass, it asks the provider's
 * statics.
 */
package app.webview;

import app.startup.StartupFeatureCheck;
import app.webkit.WebViewCompat;

public final class MultiProcessFeature extends SdkLevelFeature {
    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        if (!StartupFeatureCheck.supports("MULTI_PROCESS")) {
            return false;
        }
        int version = WebViewCompat.apiVersion;
        // When the catalog's MULTI_PROCESS feature is absent, the catalog's unsupported exception
        // is thrown instead of returning false.
        if (FeatureCatalog.MULTI_PROCESS.isSupported()) {
            return WebViewGlue.provider.getStatics().isMultiProcessEnabled();
        }
        throw FeatureCatalog.unsupported();
    }

    public MultiProcessFeature(int level, String name, String runtimeName) {
        super(level, name, runtimeName);
    }
}
