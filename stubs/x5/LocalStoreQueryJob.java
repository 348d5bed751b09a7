// Stand-in for a shrunk local-store query job: kind 2 finds a named query, kind 5 tells whether a same-or-newer bundle is saved.
package x5;

import java.util.function.Supplier;

public class LocalStoreQueryJob implements Supplier<Object> {
    public final int kind;
    public final z5.LocalStore localStore;
    public final Object argument;

    public LocalStoreQueryJob(int kind, z5.LocalStore localStore, Object argument) {
        this.kind = kind;
        this.localStore = localStore;
        this.argument = argument;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 2:
                return this.localStore.namedQueries.get((String) this.argument);
            case 5:
                w5.BundleMetadata bundle = (w5.BundleMetadata) this.argument;
                w5.BundleMetadata saved = this.localStore.bundles.get(bundle.name);
                return saved != null && saved.createTime >= bundle.createTime;
            default:
                throw new IllegalStateException("Unknown job kind " + this.kind);
        }
    }
}
