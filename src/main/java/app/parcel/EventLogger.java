/*
 * Stores logged events in call order and user properties by name, all in memory.
 */
package app.parcel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the events and user properties logged through the host. */
public final class EventLogger {
    /**
     * Insertion-ordered: setting a name again replaces its value but keeps its first position.
     */
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<Event> events = new ArrayList<>();

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timeMillis;

        Event(String origin, String name, Bundle params, long timeMillis) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timeMillis = timeMillis;
        }
    }

    public void setUserProperty(long timeMillis, Object value, String origin, String name) {
        // Only the name and value are kept; the time and origin arguments are dropped.
        this.userProperties.put(name, value);
    }

    public void logEvent(String origin, String name, Bundle params, long timeMillis) {
        // The params Bundle is kept as passed, not copied, so later edits to it show here.
        this.events.add(new Event(origin, name, params, timeMillis));
    }
}
