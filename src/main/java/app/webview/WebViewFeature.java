/*
 * Base for WebView features. Each one keeps a display name and a runtime name, adds itself to a
 * static registry when constructed, and leaves isEnabled to subclasses. Support means the runtime
 * name appears in FeatureFlags.features.
 */
package app.webview;

import android.os.Build;

import java.util.HashSet;

public abstract class WebViewFeature implements Feature {

    public static final HashSet registry;

    public final String name;
    public final String runtimeName;

    public abstract boolean isEnabled();

    public boolean isSupported() {
        HashSet supported = FeatureFlags.features;
        String feature = this.runtimeName;
        // eng and userdebug builds also accept the runtime name with a ":dev" suffix; on other
        // builds only the exact name counts.
        if (!supported.contains(feature) &&
                (!"eng".equals(Build.TYPE) && !"userdebug".equals(Build.TYPE) || !supported.contains(feature.concat(":dev")))) {
            return false;
        }
        return true;
    }

    static {
        registry = new HashSet();
    }

    public WebViewFeature(String name, String runtimeName) {
        this.name = name;
        this.runtimeName = runtimeName;
        registry.add(this);
    }
}
