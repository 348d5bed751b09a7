// Stand-in for a shrunk host-side app reference: the app name (name).
package D6;

public class AppReference {
    public final String name;

    public AppReference(String name) {
        this.name = name;
    }
}
