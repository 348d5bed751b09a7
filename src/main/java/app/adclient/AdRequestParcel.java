package app.adclient;

import android.os.Bundle;

public final class AdRequestParcel {
    public final Bundle extras;

    public AdRequestParcel(Bundle extras) {
        this.extras = extras;
    }
}
