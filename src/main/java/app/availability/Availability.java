/*
 * Checks whether the services package is installed and at least a given version. It answers
 * SUCCESS, SERVICE_MISSING or SERVICE_VERSION_UPDATE_REQUIRED.
 */
package app.availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class Availability {
    public static final Availability INSTANCE = new Availability();
    public static final String SERVICES_PACKAGE = "com.google.android.gms";
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    public int check(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            // getLongVersionCode needs API 28. With minVersion 5, an installed code of 4 gives
            // SERVICE_VERSION_UPDATE_REQUIRED (2), and a code of 5 or higher gives SUCCESS.
            return info.getLongVersionCode() >= minVersion ? SUCCESS : SERVICE_VERSION_UPDATE_REQUIRED;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
