// Stand-in for a shrunk analytics connector that records the events it was given.
package e5;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RecordingAnalyticsConnector implements AnalyticsConnector {
    public final List<Object[]> events = new ArrayList<>();

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        this.events.add(new Object[] {origin, name, params});
    }
}
