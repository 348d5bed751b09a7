/*
 * Groups named log channels by severity; each channel is built with this logger and a one-letter
 * level, and all of them share the tag FA.
 */
package app.parcel;

import java.util.ArrayList;
import java.util.List;

public final class AppLogger {
    public static final String TAG = "FA";
    public final List<String> messages = new ArrayList<>();
    public final LogChannel fatal = new LogChannel(this, "E");
    /**
     * fatal and error are separate channels with the same level E, just as notice and warn are
     * separate channels that both use W.
     */
    public final LogChannel error = new LogChannel(this, "E");
    public final LogChannel warn = new LogChannel(this, "W");
    /**
     * warning is the same object as warn, not a second channel.
     */
    public final LogChannel warning = warn;
    public final LogChannel notice = new LogChannel(this, "W");
    public final LogChannel info = new LogChannel(this, "I");
    public final LogChannel debug = new LogChannel(this, "D");
    public final LogChannel verbose = new LogChannel(this, "V");

    public String getLogTag() {
        return TAG;
    }

    public static AppIdLog forAppId(String appId) {
        // Wraps an id for logging but keeps null as null instead of wrapping it.
        return appId == null ? null : new AppIdLog(appId);
    }

    public static AppIdLog safeId(String appId) {
        return forAppId(appId);
    }
}
