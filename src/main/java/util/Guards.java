/*
 * Throws NullPointerException for a null value and does nothing otherwise.
 */
package util;

public final class Guards {

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
