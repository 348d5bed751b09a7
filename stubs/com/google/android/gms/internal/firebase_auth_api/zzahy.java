// Stand-in for the auth backend's start-TOTP-enrollment response: the values it was given.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzahy implements zzahs {
    private final String sessionInfo;
    private final String sessionId;
    private final String phoneNumber;
    private final String customErrorData;
    private final boolean multiFactorEnrollment;
    private final String tenantId;

    public zzahy(String sessionInfo, String sessionId, String phoneNumber, String customErrorData,
            boolean multiFactorEnrollment, String tenantId) {
        this.sessionInfo = sessionInfo;
        this.sessionId = sessionId;
        this.phoneNumber = phoneNumber;
        this.customErrorData = customErrorData;
        this.multiFactorEnrollment = multiFactorEnrollment;
        this.tenantId = tenantId;
    }

    public String zzf() {
        return this.sessionInfo;
    }

    public String zze() {
        return this.sessionId;
    }

    public String zzc() {
        return this.phoneNumber;
    }

    public String zzb() {
        return this.customErrorData;
    }

    public boolean zzd() {
        return this.multiFactorEnrollment;
    }

    public String zza() {
        return this.tenantId;
    }
}
