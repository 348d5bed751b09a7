// Stand-in for a shrunk bundle reader: reads length-prefixed JSON elements ({"metadata":...} or {"document":...}) from a stream (b).
package w5;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    public final InputStream b;
    public e c;
    public long e;

    public f_2(InputStream b) {
        this.b = b;
    }

    public void a(String message) {
        throw new IllegalArgumentException(message);
    }

    public c_2 c() throws IOException, JSONException {
        StringBuilder digits = new StringBuilder();
        int ch;
        while ((ch = this.b.read()) != -1 && ch != '{') {
            digits.append((char) ch);
        }
        if (ch == -1) {
            if (digits.toString().trim().isEmpty()) {
                return null;
            }
            a("Reached the end of bundle when a length string is expected.");
        }
        int length = Integer.parseInt(digits.toString().trim());
        byte[] json = new byte[length];
        json[0] = '{';
        for (int read = 1; read < length; ) {
            int n = this.b.read(json, read, length - read);
            if (n < 0) {
                a("Reached the end of bundle when more is expected.");
            }
            read += n;
        }
        this.e += digits.length() + length;
        JSONObject element = new JSONObject(new String(json, StandardCharsets.UTF_8));
        if (element.has("metadata")) {
            JSONObject m = element.getJSONObject("metadata");
            return new e(m.getString("id"), m.optLong("createTime"), m.getInt("totalDocuments"), m.getLong("totalBytes"));
        }
        if (!element.has("document")) {
            a("Unknown bundle element " + element);
        }
        JSONObject document = element.getJSONObject("document");
        HashMap<String, Object> fields = new HashMap<>();
        JSONObject values = document.optJSONObject("fields");
        if (values != null) {
            for (Iterator<String> names = values.keys(); names.hasNext(); ) {
                String name = names.next();
                fields.put(name, values.get(name));
            }
        }
        return new c_2(document.getString("name"), fields);
    }
}
