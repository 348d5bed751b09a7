/*
 * Runnable that, when run, overwrites a LocalIndexStore's index list with the list it was built
 * with.
 */
package app.persistence;

import java.util.List;

/** Kind 1: replaces the store's configured indexes with the given ones. */
public final class IndexTask implements Runnable {

    public final LocalIndexStore store;
    public final List<?> indexes;
    public final int kind;

    public IndexTask(LocalIndexStore store, List<?> indexes, int kind) {
        this.store = store;
        this.indexes = indexes;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Clearing first leaves exactly the given indexes, in their order, instead of appending
        // them to the old ones.
        this.store.indexes.clear();
        this.store.indexes.addAll(this.indexes);
    }
}
