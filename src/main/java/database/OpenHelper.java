/*
 * Declares an empty helper interface that has no methods of its own.
 */
package database;

public interface OpenHelper {
}
