// Stand-in for a shrunk multi-kind job; kind 4 stores a prepared transport event in its scheduler.
package D5;

public class DispatchJob implements Runnable {
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int kind;

    public DispatchJob(Object target, Object payload, Object extra, int kind) {
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind != 4) {
            throw new IllegalStateException("Unknown job kind " + this.kind);
        }
        ((E2.TransportScheduler) this.target).storedEvents.add(new Object[] {this.payload, this.extra});
    }
}
