/*
 * An empty class with no fields or methods.
 */
package time;

public final class WallClock {
}
