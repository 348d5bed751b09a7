// Stand-in for a measurement flag group: each accessor returns its flag's value from FlagValues (false/0 until set).
package com.google.android.gms.internal.measurement;

public final class zzqo {
    public static boolean zzg() {
        return FlagValues.on("zzqo.zzg");
    }

    public static boolean zzf() {
        return FlagValues.on("zzqo.zzf");
    }

    public static boolean zzd() {
        return FlagValues.on("zzqo.zzd");
    }

    public static boolean zza() {
        return FlagValues.on("zzqo.zza");
    }

    public static long zzc() {
        return FlagValues.number("zzqo.zzc");
    }
}
