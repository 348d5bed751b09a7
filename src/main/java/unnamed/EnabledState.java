/*
 * Wraps a Boolean that may be true, false or null.
 */
package unnamed;

public final class EnabledState {
    public final Boolean value;

    public EnabledState(Boolean value) {
        this.value = value;
    }
}
