/*
 * Pairs a target object with an integer kind and does nothing else.
 */
package tasks;

public final class TaskCallback {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
