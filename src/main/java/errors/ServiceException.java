/*
 * Checked exception that carries a code string besides its message.
 */
package errors;

public class ServiceException extends Exception {
    public final String code;

    public ServiceException(String code, String message) {
        super(message);
        this.code = code;
    }
}
