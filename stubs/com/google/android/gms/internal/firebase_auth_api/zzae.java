// Stand-in for a shrunk string helper of the auth SDK: null-to-empty and null-or-empty checks.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzae {
    public static String zzb(String value) {
        return value == null ? "" : value;
    }

    public static boolean zzc(String value) {
        return value == null || value.isEmpty();
    }
}
