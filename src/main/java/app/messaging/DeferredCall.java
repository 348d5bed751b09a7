package app.messaging;

/**
 * A computation run later that yields an Object and may throw any checked exception.
 */
public interface DeferredCall {
    Object call() throws Exception;
}
