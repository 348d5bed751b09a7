/*
 * Sends error and debug messages to the Android log under one fixed tag.
 */
package logging;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message) {
        Log.d("Ads", message);
    }
}
