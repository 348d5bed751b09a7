// Stand-in for the measurement init parcel: dynamite version, origin and consent bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdh {
    public final long zza;
    public final String zze;
    public final Bundle zzg;

    public zzdh(long zza, String zze, Bundle zzg) {
        this.zza = zza;
        this.zze = zze;
        this.zzg = zzg;
    }
}
