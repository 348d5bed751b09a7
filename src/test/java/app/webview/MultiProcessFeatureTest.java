/*
 * Tests the multi-process feature's support check against three inputs: the runtime feature set in
 * FeatureFlags, the startup feature set in StartupFeatureCheck, and the enabled state the runtime
 * reports through the reflection glue's statics hook. The check is expected to be true only when
 * the name is in both sets and the runtime reports it enabled. All three inputs are static, so
 * each test's changes must be undone afterwards.
 */
package app.webview;

import static org.junit.Assert.*;

import app.startup.StartupFeatureCheck;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiProcessFeatureTest {
    /**
     * Runs after every test so the added names and the statics hook do not carry into later tests.
     */
    @After
    public void restore() {
        SupportLibReflectionUtil.statics = null;
        FeatureFlags.features.remove("MULTI_PROCESS");
        FeatureFlags.features.remove("MP_TEST");
        StartupFeatureCheck.features.clear();
    }

    /**
     * The hook ignores its three arguments and always answers with the chosen flag.
     */
    private static void multiProcess(boolean enabled) {
        SupportLibReflectionUtil.statics = (p, m, a) -> enabled;
    }

    @Test
    public void reportsTheRuntimeStateOnlyWhenListedAndStartupSupported() {
        MultiProcessFeature feature = new MultiProcessFeature(0, "MULTI_PROCESS", "MULTI_PROCESS");
        multiProcess(true);
        assertFalse(feature.isSupported());
        FeatureFlags.features.add("MULTI_PROCESS");
        assertFalse(feature.isSupported());
        StartupFeatureCheck.features.add("MULTI_PROCESS");
        assertTrue(feature.isSupported());
        multiProcess(false);
        assertFalse(feature.isSupported());
    }

    @Test
    public void throwsWhenTheCatalogFeatureIsMissing() {
        FeatureFlags.features.add("MP_TEST");
        StartupFeatureCheck.features.add("MULTI_PROCESS");
        // With MP_TEST listed in FeatureFlags and MULTI_PROCESS listed at startup, a feature named
        // MP is expected to throw UnsupportedOperationException instead of returning false.
        assertThrows(UnsupportedOperationException.class, new MultiProcessFeature(0, "MP", "MP_TEST")::isSupported);
    }
}
