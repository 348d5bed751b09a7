// Stand-in for a shrunk database exception with an error code.
package u5;

public class FirestoreException extends Exception {
    public final FirestoreErrorCode code;

    public FirestoreException(String message, FirestoreErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
