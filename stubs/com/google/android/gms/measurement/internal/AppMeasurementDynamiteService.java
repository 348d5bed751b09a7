// Stand-in for the measurement dynamite service: holds the measurement host it serves.
package com.google.android.gms.measurement.internal;

import app.parcel.AdsManager;

public final class AppMeasurementDynamiteService {
    public AdsManager a;

    public AppMeasurementDynamiteService(AdsManager a) {
        this.a = a;
    }
}
