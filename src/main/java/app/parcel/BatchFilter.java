/*
 * Selects batches by type code: an empty list accepts every type, so [] accepts 7 while [1, 2]
 * rejects it.
 */
package app.parcel;

import java.util.List;

public final class BatchFilter {
    public final List<Integer> types;

    public BatchFilter(List<Integer> types) {
        this.types = types;
    }

    public boolean accepts(int type) {
        return this.types.isEmpty() || this.types.contains(type);
    }
}
