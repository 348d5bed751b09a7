/*
 * Builds event stamps from the elapsed realtime clock and a period id, records the last stamp for
 * each event id, and forwards each event's time, id and invoker to the listener set.
 */
package app.mediaanalytics;

import android.os.SystemClock;

import app.analytics.ListenerSet;
import app.mediasource.SourcePeriodId;

import java.util.HashMap;
import java.util.Map;

/** Analytics collector that stamps events with a period and keeps the last stamp of each event id. */
public final class AnalyticsHub {

    public final ListenerSet listeners = new ListenerSet();
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final Map<Integer, EventStamp> eventTimes = new HashMap<>();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public EventStamp eventTimeFor(SourcePeriodId periodId) {
        return new EventStamp(currentEventTime(), periodId);
    }

    public EventStamp createEventTime(SourcePeriodId periodId) {
        return eventTimeFor(periodId);
    }

    public void sendEvent(long eventTime, int eventId, Object invoker) {
        this.listeners.send(eventTime, eventId, invoker);
    }

    public void sendEvent(EventStamp eventTime, int eventId, Object invoker) {
        // A later event with the same id replaces the earlier stamp; only the realtime part
        // reaches the listeners.
        this.eventTimes.put(eventId, eventTime);
        sendEvent(eventTime.realtimeMs, eventId, invoker);
    }
}
