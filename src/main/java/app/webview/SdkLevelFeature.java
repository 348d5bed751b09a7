package app.webview;

import android.os.Build;

/** A feature the framework enables from SDK level {@code level} on. */
public class SdkLevelFeature extends WebViewFeature {
    public final int level;

    public SdkLevelFeature(int level, String name, String runtimeName) {
        super(name, runtimeName);
        this.level = level;
    }

    @Override
    public boolean isEnabled() {
        return Build.VERSION.SDK_INT >= this.level;
    }
}
