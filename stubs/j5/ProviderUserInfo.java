// Stand-in for a shrunk provider user-info record, read from its saved JSON.
package j5;

import com.google.android.gms.internal.firebase_auth_api.zzzp;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderUserInfo {
    public final String userId;
    public final String providerId;
    public final String displayName;
    public final String email;

    public ProviderUserInfo(String userId, String providerId, String displayName, String email) {
        this.userId = userId;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
    }

    public static ProviderUserInfo fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new ProviderUserInfo(o.getString("userId"), o.getString("providerId"), o.optString("displayName", null),
                    o.optString("email", null));
        } catch (JSONException e) {
            throw new zzzp(e);
        }
    }
}
