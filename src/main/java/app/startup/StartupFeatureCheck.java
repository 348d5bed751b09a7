package app.startup;

import java.util.HashSet;

/** Features the WebView runtime offers before startup, as given by the host. */
public final class StartupFeatureCheck {
    public static final HashSet<String> features = new HashSet<>();

    public static boolean supports(String feature) {
        return features.contains(feature);
    }
}
