// Stand-in for a shrunk host reply: keeps the result (a) or the error (b) it was given.
package D6;

public class y_2 {
    public Object result;
    public Throwable error;
    public boolean replied;

    public void a(Object result) {
        this.result = result;
        this.replied = true;
    }

    public void b(Throwable error) {
        this.error = error;
        this.replied = true;
    }
}
