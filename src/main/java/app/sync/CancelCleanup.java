package app.sync;

/** Cleanup registered with a cancellation handler; the handlers here keep it without calling it. */
public interface CancelCleanup {
}
