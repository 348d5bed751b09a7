// Stand-in for a shrunk client-version holder.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaed {
    private static final zzaed INSTANCE = new zzaed();

    public static zzaed zza() {
        return INSTANCE;
    }

    public String zzb() {
        return "Android/1.0";
    }
}
