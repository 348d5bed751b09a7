/*
 * Keeps pending and active task sets and a key-to-task map. refresh may record a task under its
 * key, then runs the task's update hook, holding the scheduler lock throughout.
 */
package app.scheduler;

import app.tasks.TaskHandle;
import app.tasks.TaskRequest;
import app.tasks.TaskState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Keeps pending and active tasks and the active ones by request key. */
public final class TaskScheduler {

    public final Set<TaskHandle> pendingTasks = new HashSet<>();
    public final Set<TaskHandle> activeTasks = new HashSet<>();
    public final Map<Object, TaskHandle> tasksByKey = new HashMap<>();

    public synchronized void refresh(TaskHandle task) {
        TaskRequest request = task.request;
        // The binding's value must be a TaskState or the cast throws; only an active state records
        // the task, replacing any earlier task with the same key.
        if (request != null && request.binding != null && ((TaskState) request.binding.value).isActive()) {
            this.tasksByKey.put(request.key(), task);
        }
        task.onUpdate.run();
    }
}
