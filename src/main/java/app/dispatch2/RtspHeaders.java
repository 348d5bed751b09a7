/*
 * Shares the builder's entry map rather than copying it, and answers lookups through
 * canonicalName.
 */
package app.dispatch2;

import builders.Container;
import collect.MultiValueMap;
import collect.ReadOnlyList;

// RTSP headers; names are kept in canonical case so lookups ignore case.
public final class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
        "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range",
        "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent",
        "Via", "WWW-Authenticate"};

    public final MultiValueMap entries;

    public RtspHeaders(Container builder) {
        // Stores the builder's map object itself; nothing is copied.
        this.entries = builder.entries;
    }

    /**
     * Linear, case-insensitive scan; e.g. "cseq" becomes "CSeq", while an unknown name such as
     * "X-Foo" comes back unchanged, so its lookup stays case-sensitive.
     */
    public static String canonicalName(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    public String value(String name) {
        ReadOnlyList<String> values = this.entries.valuesFor(canonicalName(name));
        // Only the first of repeated values is returned; an absent header gives null.
        return values.isEmpty() ? null : values.get(0);
    }

    public MultiValueMap asMultimap() {
        return this.entries;
    }
}
