package app.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The overlay's session state, and the named events sent to it, kept as {name, params}. */
public final class OverlayController {
    public String sessionId;
    public Object sessionData;
    public boolean active;
    public final List<Object[]> events = new ArrayList<>();

    public synchronized void onEvent(String name, Map<String, String> params) {
        this.events.add(new Object[] {name, params});
    }
}
