/*
 * Reports whether the calling thread's looper is the main looper. A thread with no looper gets
 * false.
 */
package threads;

import android.os.Looper;

public final class ThreadCheck {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
