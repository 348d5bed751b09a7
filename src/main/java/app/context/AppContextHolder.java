/*
 * Static, mutable slot for an Android Context; null until assigned.
 */
package app.context;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;
}
