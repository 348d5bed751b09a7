/*
 * Pairs an Android Handler executor with a ready flag that TransportTask sets.
 */
package app.transport;

import android.os.Handler;

public final class ClientTransport {

    public final Handler executor;
    public boolean ready;

    public ClientTransport(Handler executor) {
        this.executor = executor;
    }
}
