/*
 * Names are trimmed and canonicalized through RtspHeaders.canonicalName, and values are trimmed,
 * before going into the multi-value map, so a repeated name keeps every value in order.
 * buildHeaders hands this container to RtspHeaders.
 */
package builders;

import app.dispatch2.RtspHeaders;
import collect.MultiValueMap;

import java.util.List;

// Builds an RTSP header block from "Name: value" lines or from a reply's CSeq/User-Agent/Session; or holds a parsed value.
public final class Container {
    public final MultiValueMap entries = new MultiValueMap();
    public final Object value;

    public Container(int kind) {
        this.value = kind;
    }

    public Container(List<?> value) {
        this.value = value;
    }

    public Container(int cseq, String userAgent, String sessionId) {
        this.value = cseq;
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        // A null session id leaves out the Session header entirely.
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void add(String name, String value) {
        this.entries.put(RtspHeaders.canonicalName(name.trim()), value.trim());
    }

    public void addLines(List<?> lines) {
        for (Object line : lines) {
            String text = line.toString();
            int colon = text.indexOf(':');
            // colon > 0 skips lines with no colon and lines that start with one; for "CSeq: 2" the
            // name is "CSeq" and the value " 2" is trimmed to "2".
            if (colon > 0) {
                add(text.substring(0, colon), text.substring(colon + 1));
            }
        }
    }

    public RtspHeaders buildHeaders() {
        return new RtspHeaders(this);
    }
}
