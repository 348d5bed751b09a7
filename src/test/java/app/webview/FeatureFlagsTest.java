/*
 * Checks that once the reflection glue's static feature array is set, FeatureFlags.features holds
 * the same names and the matching catalog entry reports itself as supported.
 */
package app.webview;

import static org.junit.Assert.*;

import java.util.Set;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;

public class FeatureFlagsTest {

    @Test
    public void featureChecksAnswerFromTheLoadedRuntime() {
        SupportLibReflectionUtil.features = new String[]{"WEB_MESSAGE_ARRAY_BUFFER"};
        assertEquals(Set.of("WEB_MESSAGE_ARRAY_BUFFER"), FeatureFlags.features);
        assertTrue(FeatureCatalog.WEB_MESSAGE_ARRAY_BUFFER.isSupported());
    }
}
