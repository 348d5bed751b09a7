/*
 * Immutable flag saying whether a task is active.
 */
package app.tasks;

public final class TaskState {

    private final boolean active;

    public TaskState(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }
}
