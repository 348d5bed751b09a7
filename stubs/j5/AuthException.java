// Stand-in for a shrunk auth exception with a message.
package j5;

public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
