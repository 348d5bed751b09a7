// Stand-in for the ads SDK's app settings: a JSON string and the time it was last updated.
package com.google.android.gms.internal.ads;

public final class zzbyk {
    private final String json;
    private final long lastUpdateMs;

    public zzbyk(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }

    public String zzc() {
        return this.json;
    }

    public long zza() {
        return this.lastUpdateMs;
    }
}
