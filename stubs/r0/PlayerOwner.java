// Stand-in for a shrunk player owner: holds its analytics collector.
package r0;

public class PlayerOwner {
    public final s0.AnalyticsCollector analyticsCollector;

    public PlayerOwner(s0.AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
