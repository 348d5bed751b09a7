package firestore;

// The app a database call is for, by name.
public final class AppConfig {
    public final String name;

    public AppConfig(String name) {
        this.name = name;
    }
}
