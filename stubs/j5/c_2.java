// Stand-in for a shrunk provider user-info record, read from its saved JSON.
package j5;

import com.google.android.gms.internal.firebase_auth_api.zzzp;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    public final String userId;
    public final String providerId;
    public final String displayName;
    public final String email;

    public c_2(String userId, String providerId, String displayName, String email) {
        this.userId = userId;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
    }

    public static c_2 r(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new c_2(o.getString("userId"), o.getString("providerId"), o.optString("displayName", null),
                    o.optString("email", null));
        } catch (JSONException e) {
            throw new zzzp(e);
        }
    }
}
