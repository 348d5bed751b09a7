/*
 * Keeps the device's Android SDK level in one static constant that other code reads instead of
 * querying Build itself.
 */
package app.mediautil;

import android.os.Build;

public final class MediaPlatform {

    public static final int sdkInt = Build.VERSION.SDK_INT;

    private MediaPlatform() {
    }
}
