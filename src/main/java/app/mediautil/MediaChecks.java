/*
 * Static helpers: an argument check that throws a bare IllegalArgumentException when false, and a
 * warning logged through Log.w.
 */
package app.mediautil;

import android.util.Log;

public final class MediaChecks {

    private MediaChecks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
