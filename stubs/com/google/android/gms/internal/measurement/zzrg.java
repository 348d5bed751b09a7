// Stand-in for a measurement flag group: each accessor returns its flag's value from FlagValues (false/0 until set).
package com.google.android.gms.internal.measurement;

public final class zzrg {
    public static boolean zzb() {
        return FlagValues.on("zzrg.zzb");
    }
}
