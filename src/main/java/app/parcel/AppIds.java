/*
 * Finds an app id by looking up a string resource by name at run time, in a package chosen by the
 * caller or in the app's own package.
 */
package app.parcel;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public final class AppIds {
    /** The google_app_id string resource of the given package, or of the app's own. */
    public static String resolve(Context context, String packageOverride) {
        Resources resources = context.getResources();
        // A null or an empty override both fall back to the app's own package name.
        String pkg = TextUtils.isEmpty(packageOverride) ? defaultId(context) : packageOverride;
        int id = resources.getIdentifier("google_app_id", "string", pkg);
        // getIdentifier returns 0 when no such resource exists, which is reported as null rather
        // than thrown.
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String defaultId(Context context) {
        return context.getPackageName();
    }
}
