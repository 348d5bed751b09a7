package bridge;

// Reply to the host: null on success, [error class, message, details] on failure.
public interface ReplyCallback {
    void reply(Object value);
}
