/*
 * Sets the client's network switch as a callable job: kind 1 turns it on and kind 2 turns it off.
 * Any other kind leaves the client untouched, and every call returns null.
 */
package core;

import java.util.concurrent.Callable;

// Client work by kind: 1 enable the network, 2 disable it.
public final class ClientTask implements Callable<Void> {
    public final Client client;
    public final int kind;

    public ClientTask(Client client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Void call() {
        if (this.kind == 1 || this.kind == 2) {
            this.client.networkEnabled = this.kind == 1;
        }
        return null;
    }
}
