/*
 * Receives each successful event of a stream as an untyped object.
 */
package app.channel;

public interface StreamSink {
    void success(Object event);
}
