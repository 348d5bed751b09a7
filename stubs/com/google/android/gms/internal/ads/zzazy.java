// Stand-in for the ads SDK's app open ad loader: loading records the request and answers the callback with the loader.
package com.google.android.gms.internal.ads;

import app.adclient.AdRequestParcel;
import app.appopen.AppOpenLoadCallback;

import android.content.Context;

public final class zzazy {
    public final Context context;
    public final String adUnitId;
    public final AdRequestParcel request;
    public final AppOpenLoadCallback callback;

    public zzazy(Context context, String adUnitId, AdRequestParcel request, AppOpenLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    public void zza() {
        if (this.adUnitId == null || this.adUnitId.isEmpty()) {
            throw new IllegalStateException("Ad unit id is empty");
        }
        this.callback.onAdLoaded(this);
    }
}
