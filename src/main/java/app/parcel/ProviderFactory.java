/*
 * Supplies an object on demand through its single provide method.
 */
package app.parcel;

public interface ProviderFactory {
    Object provide();
}
