// Stand-in for a shrunk analytics holder: the provider (b) and the choice logged per arm key (c).
package P2;

import java.util.HashMap;

public class h_2 {
    public final H5.Provider b;
    public final HashMap<String, String> c = new HashMap<>();

    public h_2(H5.Provider b) {
        this.b = b;
    }
}
