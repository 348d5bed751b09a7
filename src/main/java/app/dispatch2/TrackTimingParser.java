/*
 * Splits an RTP-Info header on commas and each entry on semicolons into key=value fields, keeping
 * url, seq and rtptime. A relative url is appended to the base Uri. Each entry becomes one Tuple,
 * with -1 for a missing seq or rtptime, and the list is returned as a snapshot.
 */
package app.dispatch2;

import android.net.Uri;

import collect.ListSnapshot;
import parsing.ParseFailure;

import java.util.ArrayList;

// Reads RTP-Info: each entry becomes Tuple(seq, track uri, rtptime).
public final class TrackTimingParser {
    private TrackTimingParser() {
    }

    public static ListSnapshot<Tuple> parse(Uri base, String rtpInfo) throws ParseFailure {
        ArrayList<Tuple> timings = new ArrayList<>();
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            int seq = -1;
            long rtpTime = -1;
            try {
                for (String field : entry.trim().split(";")) {
                    // A field without '=' gives eq -1, so substring(0, -1) throws and the entry is
                    // reported as invalid.
                    int eq = field.indexOf('=');
                    String key = field.substring(0, eq).trim();
                    String value = field.substring(eq + 1).trim();
                    if (key.equals("url")) {
                        Uri parsed = Uri.parse(value);
                        uri = parsed.isAbsolute() ? parsed : Uri.withAppendedPath(base, value);
                    } else if (key.equals("seq")) {
                        seq = Integer.parseInt(value);
                    } else if (key.equals("rtptime")) {
                        rtpTime = Long.parseLong(value);
                    }
                }
            } catch (RuntimeException e) {
                throw ParseFailure.create("Invalid RTP-Info " + entry, e);
            }
            // Only url is required; an entry without it is rejected.
            if (uri == null) {
                throw ParseFailure.create("Missing url in RTP-Info " + entry, null);
            }
            timings.add(new Tuple(seq, uri, rtpTime));
        }
        return new ListSnapshot<>(timings);
    }
}
