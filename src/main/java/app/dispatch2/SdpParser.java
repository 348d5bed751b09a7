/*
 * Splits an SDP body into lines and files each value under its one-character type in a
 * MultiValueMap.
 */
package app.dispatch2;

import collect.MultiValueMap;
import parsing.ParseFailure;

// Reads an SDP body: each "x=value" line goes under its type letter.
public final class SdpParser {
    private SdpParser() {
    }

    public static MultiValueMap parse(String body) throws ParseFailure {
        MultiValueMap fields = new MultiValueMap();
        // Accepts LF or CRLF line ends; blank lines are skipped.
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw ParseFailure.create("Malformed SDP line: " + line, null);
            }
            // E.g. "m=audio 0 RTP/AVP 96" is stored under "m" as "audio 0 RTP/AVP 96".
            fields.put(line.substring(0, 1), line.substring(2));
        }
        return fields;
    }
}
