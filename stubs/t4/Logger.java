// Stand-in for a shrunk logger: its tag.
package t4;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
