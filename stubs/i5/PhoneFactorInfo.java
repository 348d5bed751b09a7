// Stand-in for a shrunk phone second-factor record, read from its saved JSON.
package i5;

import org.json.JSONObject;

public class PhoneFactorInfo {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final String phoneNumber;

    public PhoneFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.phoneNumber = phoneNumber;
    }

    public static PhoneFactorInfo fromJson(JSONObject json) {
        return new PhoneFactorInfo(json.optString("uid"), json.optString("displayName"), json.optLong("enrollmentTimestamp"),
                json.optString("phoneNumber"));
    }
}
