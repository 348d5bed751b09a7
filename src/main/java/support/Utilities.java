/*
 * log checks the level against the shared logLevel before it formats anything, and sendError turns
 * an exception into a three-item reply.
 */
package support;

import android.util.Log;

import bridge.ReplyCallback;

import java.util.ArrayList;
import java.util.Arrays;

// Logging at a settable level (1 debug, 2 warn) and error replies to the host.
public final class Utilities {
    public static volatile int logLevel = 2;

    private Utilities() {
    }

    public static boolean isDebugEnabled() {
        return logLevel <= 1;
    }

    public static void log(int level, String tag, String format, Object... args) {
        // Example: with logLevel 2, a level 1 message is dropped and a level 3 message prints at
        // WARN priority. String.format runs only for messages that pass this check.
        if (level >= logLevel) {
            Log.println(level <= 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
        }
    }

    public static void sendError(ReplyCallback callback, Exception error) {
        // The third item is always null, and the second is null when the exception has no message.
        callback.reply(new ArrayList<>(Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null)));
    }
}
