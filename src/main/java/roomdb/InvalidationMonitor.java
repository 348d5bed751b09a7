/*
 * Holds the state for watching table invalidations on a RoomStore: the registered observers in
 * insertion order, an observer that counts notifications, and a pending-refresh flag.
 */
package roomdb;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

// Tracks table invalidations recorded in room_table_modification_log.
public final class InvalidationMonitor {

    public final RoomStore database;
    public final InvalidationObserver observer = new InvalidationObserver();
    public final LinkedHashSet<Map.Entry<Object, ObserverEntry>> observers = new LinkedHashSet<>();
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public boolean initialized;

    public InvalidationMonitor(RoomStore database) {
        this.database = database;
    }

    /**
     * Returns true only after initialized is set and while the store's database is open. If either
     * is false, the result is false.
     */
    public boolean isReady() {
        return this.initialized && this.database.isOpen();
    }
}
