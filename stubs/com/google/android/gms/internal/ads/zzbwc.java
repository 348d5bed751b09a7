// Stand-in for the ads SDK's rewarded ad: loading records the request and answers the callback with this ad.
package com.google.android.gms.internal.ads;

import ads.api.AdLoadCallback;
import app.adclient.AdRequestParcel;

import android.content.Context;

public final class zzbwc {
    public final Context context;
    public final String adUnitId;
    public AdRequestParcel request;

    public zzbwc(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(AdRequestParcel request, AdLoadCallback callback) {
        if (this.adUnitId == null || this.adUnitId.isEmpty()) {
            throw new IllegalStateException("Ad unit id is empty");
        }
        this.request = request;
        callback.onAdLoaded(this);
    }
}
