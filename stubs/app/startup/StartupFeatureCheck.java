// Stand-in for the WebView runtime's startup features, as given by the host.
package app.startup;

import java.util.HashSet;

public final class StartupFeatureCheck {
    public static final HashSet<String> features = new HashSet<>();

    public static boolean supports(String feature) {
        return features.contains(feature);
    }
}
