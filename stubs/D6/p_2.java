// Stand-in for a shrunk host reply: keeps the result (c) or the error (a) it was given.
package D6;

public class p_2 {
    public Object result;
    public Object error;
    public boolean replied;

    public void c(Object result) {
        this.result = result;
        this.replied = true;
    }

    public void a(Object error) {
        this.error = error;
        this.replied = true;
    }
}
