/*
 * Owns a LocalIndexStore and a SyncCoordinator, each created with the client.
 */
package app.core;

import app.persistence.LocalIndexStore;

public final class StoreClient {

    public final LocalIndexStore indexStore = new LocalIndexStore();
    public final SyncCoordinator syncEngine = new SyncCoordinator();
}
