// Stand-in for a shrunk reCAPTCHA config response: its site key (zza).
package com.google.android.gms.internal.firebase_auth_api;

public class zzagt {
    private final String siteKey;

    public zzagt(String siteKey) {
        this.siteKey = siteKey;
    }

    public String zza() {
        return this.siteKey;
    }
}
