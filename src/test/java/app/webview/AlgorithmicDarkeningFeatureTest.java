/*
 * Checks AlgorithmicDarkeningFeature: isEnabled depends only on the SDK level, and isSupported
 * depends on a runtime feature flag and, on older SDKs, the WebView package version. Tests change
 * the static SDK_INT and the shared FeatureFlags set, and restore() resets both after each test.
 */
package app.webview;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlgorithmicDarkeningFeatureTest {
    /**
     * Captured when the test instance is created, before any test changes it, so restore() can put
     * it back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private final AlgorithmicDarkeningFeature feature = new AlgorithmicDarkeningFeature();

    private static void sdk(int level) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    private boolean supportedWithWebView(String versionName) {
        // A null version name means no WebView package is installed.
        PackageInfo info = null;
        if (versionName != null) {
            info = new PackageInfo();
            info.versionName = versionName;
        }
        ShadowWebView.setCurrentWebViewPackage(info);
        return feature.isSupported();
    }

    @After
    public void restore() {
        sdk(sdk);
        FeatureFlags.features.remove("ALGORITHMIC_DARKENING");
    }

    @Test
    public void enabledFromApi33() {
        sdk(33);
        assertTrue(feature.isEnabled());
        sdk(32);
        assertFalse(feature.isEnabled());
    }

    @Test
    public void supportNeedsTheRuntimeAndBelowApi29WebView105() {
        // Without the runtime flag, the feature is unsupported even with a recent WebView.
        assertFalse(supportedWithWebView("120.0"));
        FeatureFlags.features.add("ALGORITHMIC_DARKENING");
        assertTrue(supportedWithWebView(null));
        sdk(28);
        // At SDK 28 the WebView must be at least 105.0. A lower version, a version that cannot be
        // parsed, or a missing package all fail.
        assertTrue(supportedWithWebView("105.0"));
        assertFalse(supportedWithWebView("104.9"));
        assertFalse(supportedWithWebView("x1"));
        assertFalse(supportedWithWebView(null));
    }
}
