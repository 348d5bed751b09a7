/*
 * Each status keeps a raw int from 0 to 2, in order.
 */
package messages;

public enum StatusType {
    UNKNOWN(0), ACTIVE(1), INACTIVE(2);

    public final int raw;

    StatusType(int raw) {
        this.raw = raw;
    }
}
