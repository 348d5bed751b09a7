/*
 * Schedules a runnable task onto the task queue given with it.
 */
package dispatch;

import queue.TaskQueue;

public interface Scheduler {
    void schedule(TaskQueue queue, Runnable task);
}
