package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

// Messaging plugin: reset() deletes the messaging SDK's current token.
public final class MessagingPlugin {
    public void reset() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        if (messaging.token == null) {
            throw new IllegalStateException("No token to delete");
        }
        messaging.token = null;
    }
}
