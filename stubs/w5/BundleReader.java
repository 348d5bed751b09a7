// Stand-in for a shrunk bundle reader: reads length-prefixed JSON elements ({"metadata":...} or {"document":...}) from a stream (readNextElement()).
package w5;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleReader {
    public final InputStream inputStream;
    public BundleMetadata metadata;
    public long bytesRead;

    public BundleReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void raiseError(String message) {
        throw new IllegalArgumentException(message);
    }

    public BundleElement readNextElement() throws IOException, JSONException {
        StringBuilder digits = new StringBuilder();
        int ch;
        while ((ch = this.inputStream.read()) != -1 && ch != '{') {
            digits.append((char) ch);
        }
        if (ch == -1) {
            if (digits.toString().trim().isEmpty()) {
                return null;
            }
            raiseError("Reached the end of bundle when a length string is expected.");
        }
        int length = Integer.parseInt(digits.toString().trim());
        byte[] json = new byte[length];
        json[0] = '{';
        for (int read = 1; read < length; ) {
            int n = this.inputStream.read(json, read, length - read);
            if (n < 0) {
                raiseError("Reached the end of bundle when more is expected.");
            }
            read += n;
        }
        this.bytesRead += digits.length() + length;
        JSONObject element = new JSONObject(new String(json, StandardCharsets.UTF_8));
        if (element.has("metadata")) {
            JSONObject m = element.getJSONObject("metadata");
            return new BundleMetadata(m.getString("id"), m.optLong("createTime"), m.getInt("totalDocuments"), m.getLong("totalBytes"));
        }
        // Firestore bundles also carry namedQuery and documentMetadata elements, which Firestore
        // decodes; this stub rejects them as unknown.
        if (!element.has("document")) {
            raiseError("Unknown bundle element " + element);
        }
        JSONObject document = element.getJSONObject("document");
        HashMap<String, Object> fields = new HashMap<>();
        JSONObject values = document.optJSONObject("fields");
        if (values != null) {
            for (Iterator<String> names = values.keys(); names.hasNext(); ) {
                String name = names.next();
                // Each field keeps its raw JSON value, such as a {"stringValue": ...} object,
                // whereas Firestore decodes these into typed values.
                fields.put(name, values.get(name));
            }
        }
        return new BundleElement(document.getString("name"), fields);
    }
}
