// Stand-in for a shrunk passkey record, read from its saved JSON.
package i5;

import org.json.JSONObject;

public class PasskeyInfo {
    public final String name;
    public final String credentialId;

    public PasskeyInfo(String name, String credentialId) {
        this.name = name;
        this.credentialId = credentialId;
    }

    public static PasskeyInfo fromJson(JSONObject json) {
        return new PasskeyInfo(json.optString("name"), json.optString("credentialId"));
    }
}
