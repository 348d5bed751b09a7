// Stand-in for the messaging entry point: one instance (c()) with its token and an auto-init switch (i(), read back through e.m()).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final AutoInit e = new AutoInit();
    public String token;

    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    public void i(boolean enabled) {
        this.e.enabled = enabled;
    }

    public static final class AutoInit {
        public volatile boolean enabled = true;

        public boolean m() {
            return this.enabled;
        }
    }
}
