// Stand-in for the ads SDK's overlay lifecycle event: an event code (zza) and a session id (zzb).
package com.google.android.gms.internal.ads;

public final class zzfru {
    private final int code;
    private final String sessionId;

    public zzfru(int code, String sessionId) {
        this.code = code;
        this.sessionId = sessionId;
    }

    public int zza() {
        return this.code;
    }

    public String zzb() {
        return this.sessionId;
    }
}
