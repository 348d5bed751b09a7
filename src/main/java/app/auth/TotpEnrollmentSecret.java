/*
 * Immutable value holding the session info and id, phone number, custom error data, a multi-factor
 * enrollment flag and a tenant id, together with the FirebaseAuth instance they belong to. The
 * constructor checks nothing, so any of the strings may be null.
 */
package app.auth;

import com.google.firebase.auth.FirebaseAuth;

/** The secret and session a TOTP enrollment goes on with, for the auth instance that asked. */
public final class TotpEnrollmentSecret {
    public final String sessionInfo;
    public final String sessionId;
    public final String phoneNumber;
    public final String customErrorData;
    public final boolean multiFactorEnrollment;
    public final String tenantId;
    public final FirebaseAuth auth;

    public TotpEnrollmentSecret(String sessionInfo, String sessionId, String phoneNumber, String customErrorData,
            boolean multiFactorEnrollment, String tenantId, FirebaseAuth auth) {
        this.sessionInfo = sessionInfo;
        this.sessionId = sessionId;
        this.phoneNumber = phoneNumber;
        this.customErrorData = customErrorData;
        this.multiFactorEnrollment = multiFactorEnrollment;
        this.tenantId = tenantId;
        this.auth = auth;
    }
}
