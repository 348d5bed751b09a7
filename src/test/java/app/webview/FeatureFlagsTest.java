package app.webview;

import static org.junit.Assert.*;

import java.util.Set;

import org.junit.Test;

public class FeatureFlagsTest {

    @Test
    public void snapshotsTheRuntimeFeaturesAtClassInit() {
        String[] names = {"A", "B"};
        WebViewGlue.provider = new WebViewGlue(names, null);
        assertEquals(Set.of("A", "B"), FeatureFlags.features);
        names[0] = "Z";
        WebViewGlue.provider = new WebViewGlue(new String[]{"C"}, null);
        assertEquals(Set.of("A", "B"), FeatureFlags.features);
    }
}
