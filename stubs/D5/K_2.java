// Stand-in for a shrunk reCAPTCHA handler state: a lock (a), a task cache per tenant (b), the config (c), the app (d), a helper (f).
package D5;

import java.util.HashMap;

public class K_2 {
    public final Object a = new Object();
    public Object b = new HashMap<String, Object>();
    public Object c;
    public Object d;
    public Object f;
}
