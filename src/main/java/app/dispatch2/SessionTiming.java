/*
 * Parses an RTSP play range of the form npt=start-stop into milliseconds, with -1 for an open end;
 * a missing prefix or bad number becomes a ParseFailure.
 */
package app.dispatch2;

import parsing.ParseFailure;

// A play range "npt=start-[stop]" in milliseconds; stop is -1 when open.
public final class SessionTiming {
    public static final SessionTiming DEFAULT = new SessionTiming(0, -1);

    public final long startMs;
    public final long stopMs;

    public SessionTiming(long startMs, long stopMs) {
        this.startMs = startMs;
        this.stopMs = stopMs;
    }

    public static SessionTiming parse(String range) throws ParseFailure {
        try {
            if (!range.startsWith("npt=")) {
                throw new NumberFormatException(range);
            }
            // The -1 limit keeps a trailing empty stop, so "npt=5-" splits into "5" and "" and
            // gives stop -1, while "npt=1.5-3" gives 1500 and 3000.
            String[] ends = range.substring(4).split("-", -1);
            long start = ends[0].equals("now") ? 0 : (long) (Double.parseDouble(ends[0]) * 1000);
            long stop = ends.length < 2 || ends[1].isEmpty() ? -1 : (long) (Double.parseDouble(ends[1]) * 1000);
            return new SessionTiming(start, stop);
        } catch (NumberFormatException e) {
            throw ParseFailure.create("Invalid range " + range, e);
        }
    }
}
