package app.firebase;

import a5.g;

/** Looks up an initialized app by name. */
public final class AppRegistry {

    public static g getInstance(String name) {
        return g.f(name);
    }
}
