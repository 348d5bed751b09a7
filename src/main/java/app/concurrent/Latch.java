package app.concurrent;

/** A gate that stays open once opened. */
public final class Latch {

    public boolean isOpen;

    public synchronized boolean open() {
        if (this.isOpen) {
            return false;
        }
        this.isOpen = true;
        notifyAll();
        return true;
    }
}
