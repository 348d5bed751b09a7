/*
 * Each instance owns its own listener list and analytics hub, both created with the object.
 */
package player;

import app.mediaanalytics.AnalyticsHub;

public final class PlayerImpl {
    public final EventListeners listeners = new EventListeners();
    public final AnalyticsHub analytics = new AnalyticsHub();
}
