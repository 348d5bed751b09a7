// Stand-in for a shrunk sign-in failure helper: ends the sign-in activity when no browser can open the link.
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;

public final class zzadv {
    public static void zzb(Activity activity, String packageName) {
        activity.finish();
    }
}
