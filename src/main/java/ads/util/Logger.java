/*
 * Logs an error and its throwable under the tag "Ads", unconditionally.
 */
package ads.util;

import android.util.Log;

public final class Logger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
