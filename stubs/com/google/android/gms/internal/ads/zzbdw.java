// Stand-in for the ads SDK's initialization flags: run initialization on the background or the secondary pool.
package com.google.android.gms.internal.ads;

public final class zzbdw {
    public static final zzbda zza = new zzbda(Boolean.FALSE);
    public static final zzbda zzb = new zzbda(Boolean.FALSE);
}
