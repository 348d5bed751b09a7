/*
 * Tests SdkVersions.isAtLeastAndroidS by overwriting Build.VERSION.SDK_INT and CODENAME through
 * reflection. The real values are captured when each test instance is created and written back
 * after every test, so later tests see the device's real build.
 */
package app.compat;

import static org.junit.Assert.*;

import android.os.Build;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkVersionsTest {

    private final int sdk = Build.VERSION.SDK_INT;
    private final String codename = Build.VERSION.CODENAME;

    @After
    public void restoreBuild() {
        atLeastS(sdk, codename);
    }

    /**
     * Sets both fields before querying, so the result depends only on the two given values.
     */
    private static boolean atLeastS(int sdk, String codename) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", codename);
        return SdkVersions.isAtLeastAndroidS();
    }

    @Test
    public void firstUseRegistersTheExtensionLevelsOnceInOrder() {
        SdkVersions.isAtLeastAndroidS();
        SdkVersions.isAtLeastAndroidS();
        // The two calls register the levels 30, 31, 33 and 1000000 only once, in that order.
        assertEquals(Arrays.asList(30, 31, 33, 1000000), ApiLevelRegistry.registered);
    }

    @Test
    public void androidSFromSdkIntOrFromAPreviewCodenameOnApi30() {
        // From API 31 the answer is true regardless of codename; on API 30 only the preview
        // codenames "S" and "tiramisu" count, and API 29 with "S" is false.
        assertTrue(atLeastS(31, "REL"));
        assertTrue(atLeastS(30, "S"));
        assertTrue(atLeastS(30, "tiramisu"));
        assertFalse(atLeastS(30, "REL"));
        assertFalse(atLeastS(30, "R"));
        assertFalse(atLeastS(29, "S"));
    }
}
