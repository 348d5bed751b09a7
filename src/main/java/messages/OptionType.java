/*
 * Each option holds a raw int matching its position, from zero.
 */
package messages;

public enum OptionType {
    DEFAULT(0), PRIMARY(1), SECONDARY(2);

    public final int raw;

    OptionType(int raw) {
        this.raw = raw;
    }
}
