/*
 * Wraps a Boolean that may be true, false or null.
 */
package unnamed;

public final class EnabledResult {
    public final Boolean value;

    public EnabledResult(Boolean value) {
        this.value = value;
    }
}
