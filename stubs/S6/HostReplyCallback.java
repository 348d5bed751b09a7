// Stand-in for a shrunk reply callback of a web-view client message (its kind).
package S6;

public class HostReplyCallback {
    public final int kind;

    public HostReplyCallback(int kind) {
        this.kind = kind;
    }
}
