/*
 * Holds one StreamListener in a final field.
 */
package app.transport;

public final class ListenerHolder {
    public final StreamListener listener;

    public ListenerHolder(StreamListener listener) {
        this.listener = listener;
    }
}
