package app.mediaanalytics;

import app.analytics.AnalyticsCollector;
import app.mediasource.SourcePeriodId;

import java.util.HashMap;
import java.util.Map;

/** Analytics collector that stamps events with a period and keeps the last stamp of each event id. */
public final class AnalyticsHub extends AnalyticsCollector {

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final Map<Integer, EventStamp> eventTimes = new HashMap<>();

    public EventStamp eventTimeFor(SourcePeriodId periodId) {
        return new EventStamp(currentEventTime(), periodId);
    }

    public EventStamp readingEventTime() {
        return eventTimeFor((SourcePeriodId) this.periodTracker.readingPeriod);
    }

    public void sendEvent(EventStamp eventTime, int eventId, Object invoker) {
        this.eventTimes.put(eventId, eventTime);
        sendEvent(eventTime.realtimeMs, eventId, invoker);
    }
}
