/*
 * A Runnable tied to a transport; run() ignores kind and always sets ready to true, so kind only
 * labels the task.
 */
package app.transport;

// kind 5 marks the transport ready.
public final class TransportTask implements Runnable {

    public final ClientTransport transport;
    public final int kind;

    public TransportTask(ClientTransport transport, int kind) {
        this.transport = transport;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.transport.ready = true;
    }
}
