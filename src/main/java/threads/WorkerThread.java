package threads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

// A background worker that takes one value; each finished value is handed to the done queue.
public class WorkerThread extends Thread {
    public static final BlockingQueue<String> done = new LinkedBlockingQueue<>();

    public final int kind;
    public final String value;

    public WorkerThread(int kind, String value) {
        super("WorkerThread-" + kind);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        done.add(this.value);
    }
}
