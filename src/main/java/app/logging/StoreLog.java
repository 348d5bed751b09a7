package app.logging;

import android.util.Log;

/** Store logging: level 0 debug, 1 warning, higher error. */
public final class StoreLog {

    private StoreLog() {
    }

    public static void log(int level, String tag, String message) {
        Log.println(level <= 0 ? Log.DEBUG : level == 1 ? Log.WARN : Log.ERROR, tag, message);
    }
}
