/*
 * Replaces the registry's observer with a fresh one; run does not read kind, so every instance
 * does the same.
 */
package app.parcel;

// kind 3: registers a new trigger observer.
public final class TriggerTask implements Runnable {

    public final TriggerRegistry registry;
    public final int kind;

    public TriggerTask(TriggerRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The previous observer is dropped without being cancelled.
        this.registry.observer = new TriggerObserver();
    }
}
