// Stand-in for a shrunk analytics collector of the second player: its player and period queue tracker.
package L2;

public class AnalyticsCollector {
    public final B.Player player;
    public final D5.K_2 periodQueueTracker;

    public AnalyticsCollector(B.Player player, D5.K_2 periodQueueTracker) {
        this.player = player;
        this.periodQueueTracker = periodQueueTracker;
    }
}
