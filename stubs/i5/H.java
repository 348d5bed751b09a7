// Stand-in for a shrunk passkey record, read from its saved JSON.
package i5;

import org.json.JSONObject;

public class H {
    public final String name;
    public final String credentialId;

    public H(String name, String credentialId) {
        this.name = name;
        this.credentialId = credentialId;
    }

    public static H s(JSONObject json) {
        return new H(json.optString("name"), json.optString("credentialId"));
    }
}
