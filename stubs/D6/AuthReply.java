// Stand-in for a shrunk auth-plugin host reply: keeps the result (success) or the error (fail) it was given.
package D6;

public class AuthReply {
    public Object result;
    public Object error;
    public boolean replied;

    public void success(Object result) {
        this.result = result;
        this.replied = true;
    }

    public void fail(Object error) {
        this.error = error;
        this.replied = true;
    }
}
