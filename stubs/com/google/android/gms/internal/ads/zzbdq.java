// Stand-in for the ads SDK's settings flags: drop the stored app settings.
package com.google.android.gms.internal.ads;

public final class zzbdq {
    public static final zzbda zzg = new zzbda(Boolean.FALSE);
}
