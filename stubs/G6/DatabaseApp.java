// Stand-in for a shrunk host database-app record: the app name.
package G6;

public class DatabaseApp {
    public final String appName;

    public DatabaseApp(String appName) {
        this.appName = appName;
    }
}
