// Stand-in for a shrunk local-store job; kind 4 saves a bundle's metadata.
package x5;

public class LocalStoreJob implements Runnable {
    public final int kind;
    public final z5.LocalStore localStore;
    public final Object argument;

    public LocalStoreJob(int kind, z5.LocalStore localStore, Object argument) {
        this.kind = kind;
        this.localStore = localStore;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (this.kind != 4) {
            throw new IllegalStateException("Unknown job kind " + this.kind);
        }
        w5.BundleMetadata bundle = (w5.BundleMetadata) this.argument;
        this.localStore.bundles.put(bundle.name, bundle);
    }
}
