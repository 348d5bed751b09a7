/*
 * Declares an empty legacy seek map type with no methods.
 */
package legacyextractor;

public interface LegacySeekMap {
}
