/*
 * Reports whether the system setting named firebase.test.lab equals exactly "true". A missing
 * setting yields null, and so false.
 */
package platform;

import android.content.Context;
import android.provider.Settings;

public final class IsTestDeviceHolder {
    public static boolean isTestDevice(Context context) {
        return "true".equals(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"));
    }
}
