// Stand-in for the ads SDK's crash reporter: keeps each reported exception with the call it came from.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class zzbtl {
    private static zzbtl instance;
    public final List<Throwable> errors = new ArrayList<>();
    public final List<String> sources = new ArrayList<>();

    public static synchronized zzbtl zza(Context context) {
        if (instance == null) {
            instance = new zzbtl();
        }
        return instance;
    }

    public synchronized void zzh(Throwable error, String source) {
        this.errors.add(error);
        this.sources.add(source);
    }

    public void zzw(Throwable error, String source) {
        zzh(error, source);
    }
}
