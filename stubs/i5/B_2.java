// Stand-in for a shrunk TOTP second-factor record, read from its saved JSON.
package i5;

import org.json.JSONObject;

public class B_2 {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;

    public B_2(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }

    public static B_2 u(JSONObject json) {
        return new B_2(json.optString("uid"), json.optString("displayName"), json.optLong("enrollmentTimestamp"));
    }
}
