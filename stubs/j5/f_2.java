// Stand-in for a shrunk user-metadata record: last sign-in and creation times, read from JSON.
package j5;

import org.json.JSONObject;

public class f_2 {
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public f_2(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    public static f_2 a(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new f_2(json.optLong("lastSignInTimestamp"), json.optLong("creationTimestamp"));
    }
}
