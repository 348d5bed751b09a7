/*
 * Declares an empty legacy input type with no methods.
 */
package legacyextractor;

public interface LegacyInput {
}
