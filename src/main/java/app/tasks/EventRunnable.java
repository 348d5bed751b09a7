/*
 * Runnable carrying an overlay, an event name, parameters and a kind; run passes the name and
 * parameters to the overlay.
 */
package app.tasks;

import app.overlay.OverlayController;

import java.util.Map;

/** Sends one named event to the overlay when run; kind 10 is the only kind. */
public final class EventRunnable implements Runnable {
    public final OverlayController overlay;
    public final String name;
    public final Map<String, String> params;
    public final int kind;

    public EventRunnable(OverlayController overlay, String name, Map<String, String> params, int kind) {
        this.overlay = overlay;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind is checked only when run, so a wrong kind throws IllegalStateException on the
        // running thread, not at construction.
        if (this.kind != 10) {
            throw new IllegalStateException("Unknown kind " + this.kind);
        }
        this.overlay.onEvent(this.name, this.params);
    }
}
