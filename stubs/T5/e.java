// Stand-in for a shrunk remote-config container: values (b) and personalization metadata (e).
package T5;

import org.json.JSONObject;

public class e {
    public final JSONObject b;
    public final JSONObject e;

    public e(JSONObject b, JSONObject e) {
        this.b = b;
        this.e = e;
    }
}
