package provider;

import core.Client;

// Creates the database client on first use.
public final class ClientProvider {
    public Client client;

    public synchronized void ensureClient() {
        if (this.client == null) {
            this.client = new Client();
        }
    }

    public void k() {
        ensureClient();
    }
}
