// Stand-in for the ad SDK's ad response listener: keeps the response or the error message it got.
package com.google.android.gms.internal.ads;

import app.ads.AdResponse;

public class zzdde {
    public AdResponse response;
    public String errorMessage;

    public void zza(AdResponse response) {
        this.response = response;
    }

    public void zzb(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
