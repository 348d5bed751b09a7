/*
 * Records callbacks in arrival order: each on- method appends a two-element array of the method
 * name and its argument to received, and onPause stores null as the value. Constructors set either
 * client alone or first and second, leaving the other fields null.
 */
package handlers;

import java.util.ArrayList;

// Carries a parsed RTSP response, or (built with its client) receives them: each one is kept as {method name, value}.
public final class Relay {
    public final Object client;
    public final Object first;
    public final Object second;
    /**
     * Nothing in this class removes entries, so the list keeps every callback received.
     */
    public final ArrayList<Object[]> received = new ArrayList<>();

    public Relay(Object client) {
        this.client = client;
        this.first = null;
        this.second = null;
    }

    public Relay(Object first, Object second) {
        this.client = null;
        this.first = first;
        this.second = second;
    }

    public Relay(int kind, Object first, Object second) {
        this(first, second);
    }

    public void onOptions(Object options) {
        this.received.add(new Object[] {"OPTIONS", options});
    }

    public void onDescribe(Relay response) {
        this.received.add(new Object[] {"DESCRIBE", response});
    }

    public void onSetup(Object response) {
        this.received.add(new Object[] {"SETUP", response});
    }

    public void onPlay(Relay response) {
        this.received.add(new Object[] {"PLAY", response});
    }

    public void onPause() {
        this.received.add(new Object[] {"PAUSE", null});
    }
}
