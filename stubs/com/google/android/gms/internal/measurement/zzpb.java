// Stand-in for a measurement flag group: each accessor returns its flag's value from FlagValues (false/0 until set).
package com.google.android.gms.internal.measurement;

/**
 * Every flag here is read from the shared FlagValues map, so each boolean is false and each long
 * is 0 until a caller stores a value under "zzpb." plus the accessor name. In the measurement
 * library these flags instead come from its flag store, each with its own default.
 */
public final class zzpb {
    public static boolean zzF() {
        return FlagValues.on("zzpb.zzF");
    }

    public static boolean zzP() {
        return FlagValues.on("zzpb.zzP");
    }

    public static boolean zzR() {
        return FlagValues.on("zzpb.zzR");
    }

    public static boolean zzs() {
        return FlagValues.on("zzpb.zzs");
    }

    public static boolean zzw() {
        return FlagValues.on("zzpb.zzw");
    }

    public static boolean zzad() {
        return FlagValues.on("zzpb.zzad");
    }

    public static boolean zzZ() {
        return FlagValues.on("zzpb.zzZ");
    }

    public static boolean zzN() {
        return FlagValues.on("zzpb.zzN");
    }

    public static boolean zzag() {
        return FlagValues.on("zzpb.zzag");
    }

    public static boolean zzaq() {
        return FlagValues.on("zzpb.zzaq");
    }

    public static boolean zzf() {
        return FlagValues.on("zzpb.zzf");
    }

    public static boolean zzai() {
        return FlagValues.on("zzpb.zzai");
    }

    public static boolean zzat() {
        return FlagValues.on("zzpb.zzat");
    }

    public static boolean zzB() {
        return FlagValues.on("zzpb.zzB");
    }

    public static boolean zzE() {
        return FlagValues.on("zzpb.zzE");
    }

    public static boolean zzae() {
        return FlagValues.on("zzpb.zzae");
    }

    public static boolean zzv() {
        return FlagValues.on("zzpb.zzv");
    }

    public static boolean zzr() {
        return FlagValues.on("zzpb.zzr");
    }

    public static boolean zzQ() {
        return FlagValues.on("zzpb.zzQ");
    }

    public static boolean zzg() {
        return FlagValues.on("zzpb.zzg");
    }

    public static boolean zzx() {
        return FlagValues.on("zzpb.zzx");
    }

    public static boolean zzO() {
        return FlagValues.on("zzpb.zzO");
    }

    public static boolean zzan() {
        return FlagValues.on("zzpb.zzan");
    }

    public static boolean zzak() {
        return FlagValues.on("zzpb.zzak");
    }

    public static boolean zzM() {
        return FlagValues.on("zzpb.zzM");
    }

    public static boolean zzau() {
        return FlagValues.on("zzpb.zzau");
    }

    public static long zzD() {
        return FlagValues.number("zzpb.zzD");
    }

    public static long zzm() {
        return FlagValues.number("zzpb.zzm");
    }

    public static long zzn() {
        return FlagValues.number("zzpb.zzn");
    }

    public static long zzT() {
        return FlagValues.number("zzpb.zzT");
    }

    public static long zzL() {
        return FlagValues.number("zzpb.zzL");
    }

    public static long zzC() {
        return FlagValues.number("zzpb.zzC");
    }

    public static long zzj() {
        return FlagValues.number("zzpb.zzj");
    }

    public static long zzq() {
        return FlagValues.number("zzpb.zzq");
    }

    public static long zzp() {
        return FlagValues.number("zzpb.zzp");
    }
}
