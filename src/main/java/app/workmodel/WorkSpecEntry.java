/*
 * A WorkSpec id with its state as the raw integer column value.
 */
package app.workmodel;

public final class WorkSpecEntry {
    public final String id;
    public final int state;

    public WorkSpecEntry(String id, int state) {
        this.id = id;
        this.state = state;
    }
}
