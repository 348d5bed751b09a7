// Stand-in for a shrunk database client: its sync engine and local store.
package x5;

public class FirestoreClient {
    public final z5.LocalStore localStore;
    public final SyncEngine syncEngine;

    public FirestoreClient(z5.LocalStore localStore) {
        this.localStore = localStore;
        this.syncEngine = new SyncEngine(localStore);
    }
}
