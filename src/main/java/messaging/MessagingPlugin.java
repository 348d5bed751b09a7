package messaging;

// Messaging plugin state: reset() deletes the current token.
public final class MessagingPlugin {
    public String token;

    public void reset() {
        if (this.token == null) {
            throw new IllegalStateException("No token to delete");
        }
        this.token = null;
    }
}
