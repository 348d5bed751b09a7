package executors;

import app.dispatch2.DispatchTask;

import java.util.concurrent.Executor;

// Runs commands on a delegate and remembers when the last one started.
public final class TimedExecutor implements Executor {
    public volatile long lastRunMillis;
    private final Executor delegate;

    public TimedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(new DispatchTask(11, this, command));
    }
}
