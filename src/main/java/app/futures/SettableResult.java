/*
 * A result that can be completed once, with either a value or an exception; later attempts return
 * false, and threads waiting on its monitor are woken on completion.
 */
package app.futures;

public final class SettableResult {
    public Object value;
    public Throwable exception;
    public boolean done;

    public synchronized boolean set(Object value) {
        if (this.done) {
            return false;
        }
        this.value = value;
        this.done = true;
        notifyAll();
        return true;
    }

    public synchronized boolean setException(Throwable exception) {
        if (this.done) {
            return false;
        }
        this.exception = exception;
        this.done = true;
        notifyAll();
        return true;
    }
}
