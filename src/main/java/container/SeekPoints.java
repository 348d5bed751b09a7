/*
 * Declares an empty interface type with no methods to implement.
 */
package container;

public interface SeekPoints {
}
