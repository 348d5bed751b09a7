/*
 * Declares an empty interface; it adds no methods and no constants.
 */
package container;

public interface TrackTarget {
}
