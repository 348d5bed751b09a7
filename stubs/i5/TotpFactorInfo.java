// Stand-in for a shrunk TOTP second-factor record, read from its saved JSON.
package i5;

import org.json.JSONObject;

public class TotpFactorInfo {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;

    public TotpFactorInfo(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }

    public static TotpFactorInfo fromJson(JSONObject json) {
        return new TotpFactorInfo(json.optString("uid"), json.optString("displayName"), json.optLong("enrollmentTimestamp"));
    }
}
