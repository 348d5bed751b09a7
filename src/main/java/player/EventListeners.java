/*
 * Sends each event to every registered listener, in registration order.
 */
package player;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

// Listeners told of (event id, event).
public final class EventListeners {
    public final CopyOnWriteArrayList<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();

    public void send(int eventId, Object event) {
        // Iterates over a snapshot, so listeners may be added or removed during a send. A listener
        // that throws ends delivery to the rest.
        for (BiConsumer<Integer, Object> listener : this.listeners) {
            listener.accept(eventId, event);
        }
    }
}
