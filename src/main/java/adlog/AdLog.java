/*
 * Static logging helpers that write to the Android log under one tag at debug, warning and error
 * level. The log-prefixed methods only forward to debug, warn and error.
 */
package adlog;

import android.util.Log;

public final class AdLog {

    /**
     * Every method logs under this tag, so filtering the log by it shows all three levels.
     */
    public static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        error(message, error);
    }

    public static void logWarning(String message, Throwable error) {
        warn(message, error);
    }

    public static void logDebug(String message) {
        debug(message);
    }
}
