// Stand-in for a shrunk Firestore-plugin host reply: keeps the result (success) or the error (fail) it was given.
package D6;

public class FirestoreReply {
    public Object result;
    public Throwable error;
    public boolean replied;

    public void success(Object result) {
        this.result = result;
        this.replied = true;
    }

    public void fail(Throwable error) {
        this.error = error;
        this.replied = true;
    }
}
