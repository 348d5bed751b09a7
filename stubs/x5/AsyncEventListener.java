// Stand-in for a shrunk muted-able listener wrapper: the listener and whether it is muted.
package x5;

public class AsyncEventListener {
    public final u5.EventListener listener;
    public volatile boolean muted;

    public AsyncEventListener(u5.EventListener listener) {
        this.listener = listener;
    }
}
