/*
 * Holds one ClientTransport in a final field.
 */
package app.transport;

public final class TransportHandle {

    public final ClientTransport transport;

    public TransportHandle(ClientTransport transport) {
        this.transport = transport;
    }
}
