/*
 * Statuses are immutable, so adding a description makes a new status with the same code.
 */
package rpc;

// Status of a remote call: a code name and an optional description.
public final class CallStatus {

    public static final CallStatus OK = new CallStatus("OK", null);
    public static final CallStatus UNAVAILABLE = new CallStatus("UNAVAILABLE", null);

    public final String code;
    public final String description;

    public CallStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Compares the code text, so any status whose code is "OK" counts as ok, not only the OK
     * constant.
     */
    public boolean isOk() {
        return "OK".equals(this.code);
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(this.code, description);
    }

    @Override
    public String toString() {
        // Example: UNAVAILABLE with the description "no route" prints "UNAVAILABLE: no route".
        // Without a description it prints just "UNAVAILABLE".
        return this.description == null ? this.code : this.code + ": " + this.description;
    }
}
