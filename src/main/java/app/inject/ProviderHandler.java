/*
 * Callback told when a value provider becomes available.
 */
package app.inject;

public interface ProviderHandler {
    void onAvailable(ValueProvider provider);
}
