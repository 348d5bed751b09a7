/*
 * Adds a throwable to the reporter's list first, then logs it at error level.
 */
package coroutines;

import android.util.Log;

import contexts.Reporter;

public final class ErrorLog {
    public static void report(Reporter reporter, Throwable throwable) {
        reporter.reported.add(throwable);
        Log.e("ErrorLog", "Task failed", throwable);
    }
}
