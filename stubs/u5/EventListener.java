// Stand-in for a shrunk event listener: gets a value or an error.
package u5;

public interface EventListener {
    void onEvent(Object value, FirestoreException error);
}
