package analytics;

import android.os.SystemClock;

import app.mediaanalytics.PeriodTracker;
import player.EventListeners;
import source.PeriodId;

// Stamps player events with a time and period and hands them to its listeners.
public final class AnalyticsCollector {
    public final PeriodTracker tracker = new PeriodTracker();
    public final EventListeners listeners = new EventListeners();

    public EventTime createEventTime(PeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, Object action) {
        this.listeners.send(eventId, action);
    }
}
