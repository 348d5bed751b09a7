/*
 * Base stream holding its listener and a flag marking it closed.
 */
package app.transport;

public class ClosableStream {
    public final StreamListener listener;
    public boolean closed;

    public ClosableStream(StreamListener listener) {
        this.listener = listener;
    }
}
