package app.tasks;

import app.binding.Binding;

/** What a task is asked to do: a key, the binding to its state, and a hook run before it starts. */
public final class TaskRequest {

    private final Object requestKey;
    public final Binding binding;
    public final Runnable onStart;

    public TaskRequest(Object requestKey, Binding binding, Runnable onStart) {
        this.requestKey = requestKey;
        this.binding = binding;
        this.onStart = onStart;
    }

    public Object key() {
        return this.requestKey;
    }
}
