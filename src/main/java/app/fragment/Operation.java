/*
 * Wraps one Runnable to be run as a fragment operation.
 */
package app.fragment;

public final class Operation {

    public final Runnable action;

    public Operation(Runnable action) {
        this.action = action;
    }
}
