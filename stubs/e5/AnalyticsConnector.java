// Stand-in for a shrunk analytics connector: logs an event.
package e5;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
