// Stand-in for a shrunk media period queue of the second player: its analytics collector.
package K2;

public class MediaPeriodQueue {
    public final L2.AnalyticsCollector analyticsCollector;

    public MediaPeriodQueue(L2.AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
