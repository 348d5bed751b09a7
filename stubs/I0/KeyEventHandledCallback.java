// Stand-in for a shrunk key-event callback: told whether an event was handled.
package I0;

public interface KeyEventHandledCallback {
    void onKeyEventHandled(boolean handled);
}
