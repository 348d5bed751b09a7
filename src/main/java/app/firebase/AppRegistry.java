package app.firebase;

import a5.FirebaseApp;

/** Looks up an initialized app by name. */
public final class AppRegistry {

    public static FirebaseApp getInstance(String name) {
        return FirebaseApp.getInstance(name);
    }
}
