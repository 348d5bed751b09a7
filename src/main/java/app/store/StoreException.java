/*
 * Checked exception for store failures, such as a database that cannot be cleared.
 */
package app.store;

public final class StoreException extends Exception {

    public StoreException(String message) {
        super(message);
    }
}
