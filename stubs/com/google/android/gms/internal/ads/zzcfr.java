// Stand-in for the ad SDK's ad overlay event callback.
package com.google.android.gms.internal.ads;

public interface zzcfr {
    void zza(boolean z, int i, String first, String second);
}
