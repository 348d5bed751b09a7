/*
 * Tests two integer states for equality by plain int comparison.
 */
package enums;

public final class States {
    private States() {
    }

    public static boolean same(int state, int other) {
        return state == other;
    }
}
