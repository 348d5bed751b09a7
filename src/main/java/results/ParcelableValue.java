/*
 * Holds a single integer code. Unlike value.ParcelableValue, it has no parcel support.
 */
package results;

public final class ParcelableValue {
    public final int code;

    public ParcelableValue(int code) {
        this.code = code;
    }
}
