/*
 * Wraps a context, built only through of, and asks the package manager on every isInstant call
 * whether the app runs as an instant app.
 */
package platform;

import android.content.Context;

public final class PackageWrapper {
    public final Context context;

    private PackageWrapper(Context context) {
        this.context = context;
    }

    public static PackageWrapper of(Context context) {
        return new PackageWrapper(context);
    }

    public boolean isInstant() {
        return this.context.getPackageManager().isInstantApp();
    }
}
