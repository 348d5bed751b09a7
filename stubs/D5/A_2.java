// Stand-in for a shrunk media playlist: its event handler (k) and the listener its translated events go to (l).
package D5;

public class A_2 {
    public Object k;
    public H0.H l;

    public A_2(Object handler, H0.H listener) {
        this.k = handler;
        this.l = listener;
    }
}
