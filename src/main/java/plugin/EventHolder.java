/*
 * Immutable holder of one EventSink reference, fixed at construction.
 */
package plugin;

import channel.EventSink;

public final class EventHolder {
    public final EventSink sink;

    public EventHolder(EventSink sink) {
        this.sink = sink;
    }
}
