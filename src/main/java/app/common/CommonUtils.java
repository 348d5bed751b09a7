/*
 * Small helpers: formatted logging to the Android log and single-element mutable lists.
 */
package app.common;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class CommonUtils {

    // level 1 debug, 2 warning, anything else error
    public static void log(int level, String tag, String format, Object... args) {
        // String.format runs first, so a bad format string throws before anything is logged.
        String message = String.format(format, args);
        Log.println(level == 1 ? Log.DEBUG : level == 2 ? Log.WARN : Log.ERROR, tag, message);
    }

    public static List<Object> wrapInList(Object value) {
        List<Object> list = new ArrayList<>(1);
        list.add(value);
        return list;
    }
}
