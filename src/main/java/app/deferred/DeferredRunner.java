package app.deferred;

import java.util.ArrayList;

// Runs queued tasks in order unless a task is current.
public final class DeferredRunner {

    public final ArrayList<Object> pendingTasks = new ArrayList<>();
    public Object current;
}
