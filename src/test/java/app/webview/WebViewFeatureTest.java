/*
 * Tests SdkLevelFeature through its base WebViewFeature. Construction should record the name and
 * runtime name and add the feature to the static registry. Support should follow the names listed
 * in FeatureFlags together with Android's Build.TYPE.
 */
package app.webview;

import static org.junit.Assert.*;

import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewFeatureTest {
    /**
     * Build.TYPE is saved before any test rewrites it through ReflectionHelpers, so that restore()
     * can put it back for later tests.
     */
    private final String buildType = Build.TYPE;
    private final SdkLevelFeature feature = new SdkLevelFeature(0, "NAME", "RUNTIME_NAME");

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.class, "TYPE", buildType);
        FeatureFlags.features.remove("RUNTIME_NAME");
        FeatureFlags.features.remove("RUNTIME_NAME:dev");
    }

    @Test
    public void constructionRegistersTheFeature() {
        assertEquals("NAME", feature.name);
        assertEquals("RUNTIME_NAME", feature.runtimeName);
        assertTrue(WebViewFeature.registry.contains(feature));
    }

    @Test
    public void supportedWhenListedOrListedAsDevOnDebugBuilds() {
        assertFalse(feature.isSupported());
        // A name with the :dev suffix should count only on userdebug and eng builds; on a user
        // build the feature stays unsupported.
        FeatureFlags.features.add("RUNTIME_NAME:dev");
        ReflectionHelpers.setStaticField(Build.class, "TYPE", "user");
        assertFalse(feature.isSupported());
        ReflectionHelpers.setStaticField(Build.class, "TYPE", "userdebug");
        assertTrue(feature.isSupported());
        ReflectionHelpers.setStaticField(Build.class, "TYPE", "eng");
        assertTrue(feature.isSupported());
        FeatureFlags.features.remove("RUNTIME_NAME:dev");
        ReflectionHelpers.setStaticField(Build.class, "TYPE", "user");
        // The plain runtime name should count on any build type, including user.
        FeatureFlags.features.add("RUNTIME_NAME");
        assertTrue(feature.isSupported());
    }
}
