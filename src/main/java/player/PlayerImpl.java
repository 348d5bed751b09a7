package player;

import analytics.AnalyticsCollector;

public final class PlayerImpl {
    public final EventListeners listeners = new EventListeners();
    public final AnalyticsCollector analytics = new AnalyticsCollector();
}
