/*
 * Each mode stores a raw int, numbered from zero in order.
 */
package messages;

public enum ModeType {
    OFF(0), ON(1), AUTO(2);

    public final int raw;

    ModeType(int raw) {
        this.raw = raw;
    }
}
