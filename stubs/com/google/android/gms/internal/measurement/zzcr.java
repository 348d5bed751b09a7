// Stand-in for the measurement library's main-thread Handler subclass.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class zzcr extends Handler {
    public zzcr(Looper looper) {
        super(looper);
    }
}
