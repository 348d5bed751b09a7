/*
 * Wraps the int type code that BatchFilter.accepts tests.
 */
package app.parcel;

public final class BatchType {
    public final int code;

    public BatchType(int code) {
        this.code = code;
    }
}
