/*
 * Decides whether WebView algorithmic darkening can be used. It counts as enabled from API 33. It
 * counts as supported when the base runtime feature check passes, and below API 29 the installed
 * WebView's major version must also be at least 105.
 */
package app.webview;

import app.webkit.WebViewCompat;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebViewFeature {
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // Matches the digits at the very start of a string, which is the major part of a version
        // name.
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final boolean isSupported() {
        boolean supported = super.isSupported();
        if (supported) {
            // From API 29 on, the base check alone decides.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PackageInfo currentWebViewPackage;
                int version = WebViewCompat.apiVersion;
                // API 26 and up expose the current WebView package directly. Older releases go
                // through WebViewCompat, and any reflection failure counts as unsupported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    currentWebViewPackage = WebView.getCurrentWebViewPackage();
                } else {
                    try {
                        currentWebViewPackage = WebViewCompat.getLoadedPackageInfo();
                    } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        currentWebViewPackage = null;
                    }
                }
                if (currentWebViewPackage == null) {
                    return false;
                }
                Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
                // Example: versionName "104.0.5112.97" yields 104, so the result is false; "105.1"
                // yields 105 and passes.
                if (matcher.find()
                        && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                    return true;
                }
                return false;
            }
        }
        return supported;
    }
}
