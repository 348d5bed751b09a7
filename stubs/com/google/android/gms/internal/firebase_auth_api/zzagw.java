// Stand-in for a shrunk token state: refresh token, access token and lifetime, read from saved JSON.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;
import org.json.JSONObject;

public class zzagw {
    public final String refreshToken;
    public final String accessToken;
    public final long expiresIn;

    public zzagw(String refreshToken, String accessToken, long expiresIn) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public static zzagw zzb(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new zzagw(o.getString("refresh_token"), o.optString("access_token", null), o.optLong("expires_in"));
        } catch (JSONException e) {
            throw new zzzp(e);
        }
    }
}
