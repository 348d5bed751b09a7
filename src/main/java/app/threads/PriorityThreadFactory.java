package app.threads;

import android.os.StrictMode;

/** Thread settings for commands: a process thread priority and an optional StrictMode policy. */
public final class PriorityThreadFactory {

    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
