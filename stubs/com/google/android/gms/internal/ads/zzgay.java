// Stand-in for the ad SDK's future callback: a success value or a failure.
package com.google.android.gms.internal.ads;

public interface zzgay {
    void zzb(Object result);

    void zza(Throwable error);
}
