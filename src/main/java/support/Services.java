/*
 * Provides one shared Services instance and a debug logger that formats its message with
 * String.format under the Services tag.
 */
package support;

import android.util.Log;

public final class Services {
    private static final String TAG = "Services";
    private static final Services DEFAULT = new Services();

    public static Services getDefault() {
        return DEFAULT;
    }

    public static void logDebug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
