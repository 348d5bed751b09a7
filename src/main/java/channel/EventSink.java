/*
 * A target for emitted events: an event name, its arguments and an extra value.
 */
package channel;

public interface EventSink {
    void emit(String event, Object arguments, Object extra);
}
