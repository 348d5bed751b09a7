// Stand-in for a shrunk auth exception carrying the service's error string.
package M2;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
