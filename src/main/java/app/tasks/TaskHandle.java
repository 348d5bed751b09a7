package app.tasks;

/** A scheduled task with its current request; onUpdate runs whenever it is refreshed. */
public final class TaskHandle {

    public TaskRequest request;
    public final Runnable onUpdate;

    public TaskHandle(TaskRequest request, Runnable onUpdate) {
        this.request = request;
        this.onUpdate = onUpdate;
    }
}
