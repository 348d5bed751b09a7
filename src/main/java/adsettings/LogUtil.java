/*
 * Error logging gated by a mutable level. With the default Log.WARN (5), which is not above
 * Log.ERROR (6), errors are logged.
 */
package adsettings;

import android.util.Log;

public final class LogUtil {
    public static int logLevel = Log.WARN;

    public static void logError(String message, Throwable error) {
        if (logLevel <= Log.ERROR) {
            Log.e("Ads", message, error);
        }
    }
}
