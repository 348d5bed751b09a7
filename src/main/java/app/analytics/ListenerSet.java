/*
 * send delivers an event to every listener in registration order while the set is not released,
 * and sendEvent stamps the event with SystemClock.elapsedRealtime. Because the list is
 * copy-on-write, listeners added or cleared during a send do not disturb the iteration in
 * progress.
 */
package app.analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Listeners of analytics events; after release() nothing more is delivered.
public final class ListenerSet {

    public interface Listener {
        void onEvent(long eventTime, int eventId, Object invoker);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public boolean released;

    public void add(Listener listener) {
        // After release, an add is silently dropped rather than throwing.
        if (!this.released) {
            this.listeners.add(listener);
        }
    }

    public void send(long eventTime, int eventId, Object invoker) {
        if (!this.released) {
            for (Listener listener : this.listeners) {
                listener.onEvent(eventTime, eventId, invoker);
            }
        }
    }

    public void sendEvent(int eventId, Object invoker) {
        send(android.os.SystemClock.elapsedRealtime(), eventId, invoker);
    }

    public void release() {
        this.released = true;
        this.listeners.clear();
    }
}
