// Stand-in for the messaging entry point: one instance (getInstance()) with its token and an auto-init switch (setAutoInitEnabled(), read back through autoInit.isEnabled()).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final AutoInit autoInit = new AutoInit();
    public String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enabled) {
        this.autoInit.enabled = enabled;
    }

    public static final class AutoInit {
        public volatile boolean enabled = true;

        public boolean isEnabled() {
            return this.enabled;
        }
    }
}
