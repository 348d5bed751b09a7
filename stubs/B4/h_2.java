// Stand-in for a shrunk plugin helper: log lines (m), token results (K) and error replies (O).
package B4;

import java.util.HashMap;

public final class h_2 {
    private h_2() {
    }

    public static void m(int level, String tag, String format, Object... args) {
        android.util.Log.println(level <= 1 ? android.util.Log.DEBUG : android.util.Log.WARN, tag, String.format(format, args));
    }

    public static HashMap<String, Object> K(i5.o_2 token) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("token", token.a);
        return result;
    }

    public static void O(D6.y_2 callback, Exception error) {
        callback.b(error);
    }
}
