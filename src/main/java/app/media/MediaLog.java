/*
 * Logs an error with its throwable through Android's Log.e.
 */
package app.media;

import android.util.Log;

public final class MediaLog {

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
