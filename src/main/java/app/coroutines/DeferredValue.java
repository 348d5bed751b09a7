package app.coroutines;

// A value computed later; completedValue() reads it once it is complete.
public final class DeferredValue {

    public Object value;
    public boolean completed;

    public void complete(Object value) {
        this.value = value;
        this.completed = true;
    }

    public Object completedValue() {
        if (!this.completed) {
            throw new IllegalStateException("This job has not completed yet");
        }
        return this.value;
    }
}
