// Stand-in for a shrunk custom-signals builder: the signals as text (a).
package p6;

import java.util.HashMap;

public class f_2 {
    public HashMap<String, String> a;
}
