// Stand-in for a shrunk user-metadata record: last sign-in and creation times, read from JSON.
package j5;

import org.json.JSONObject;

public class UserMetadata {
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    public static UserMetadata fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new UserMetadata(json.optLong("lastSignInTimestamp"), json.optLong("creationTimestamp"));
    }
}
