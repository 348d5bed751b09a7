// Stand-in for a shrunk log helper: n() logs a warning.
package F3;

import android.util.Log;

public final class a_2 {
    public static void n(String tag, String message) {
        Log.w(tag, message);
    }
}
