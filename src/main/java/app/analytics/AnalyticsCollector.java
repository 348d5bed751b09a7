package app.analytics;

import android.os.SystemClock;

// Collects player analytics events and hands them to its listeners.
public class AnalyticsCollector {

    public final ListenerSet listeners = new ListenerSet();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, Object invoker) {
        this.listeners.send(eventTime, eventId, invoker);
    }
}
