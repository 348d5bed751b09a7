/*
 * Caches the device SDK level in a constant set once at class initialization. The class cannot be
 * instantiated.
 */
package playback;

import android.os.Build;

public final class Platform {
    public static final int level = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
