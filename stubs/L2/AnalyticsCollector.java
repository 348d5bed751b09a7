// Stand-in for a shrunk analytics collector of the second player: its player and period queue tracker.
package L2;

public class AnalyticsCollector {
    public final B.Player player;
    public final D5.K_2 mediaPeriodQueueTracker;

    public AnalyticsCollector(B.Player player, D5.K_2 mediaPeriodQueueTracker) {
        this.player = player;
        this.mediaPeriodQueueTracker = mediaPeriodQueueTracker;
    }
}
