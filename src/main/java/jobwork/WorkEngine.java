package jobwork;

import java.util.ArrayDeque;

// The job scheduler's queue of work items.
public final class WorkEngine {

    public final ArrayDeque<WorkItem> items = new ArrayDeque<>();

    public synchronized WorkItem dequeue() {
        return this.items.poll();
    }
}
