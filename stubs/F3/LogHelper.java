// Stand-in for a shrunk log helper: warn() logs a warning.
package F3;

import android.util.Log;

public final class LogHelper {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
