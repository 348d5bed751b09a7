// Stand-in for the shrunk core plugin: a() turns app options into the host's options record.
package E6;

import java.util.HashMap;

public class e {
    public static final HashMap<String, Object> c = new HashMap<>();

    public static h_2 a(a5.g.Options options) {
        h_2 result = new h_2();
        result.a = options.a;
        return result;
    }
}
