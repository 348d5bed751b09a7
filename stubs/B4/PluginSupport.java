// Stand-in for a shrunk plugin helper: log lines (log), token results (tokenResult) and error replies (replyError).
package B4;

import java.util.HashMap;

public final class PluginSupport {
    private PluginSupport() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        android.util.Log.println(level <= 1 ? android.util.Log.DEBUG : android.util.Log.WARN, tag, String.format(format, args));
    }

    public static HashMap<String, Object> tokenResult(i5.IdTokenResult token) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("token", token.token);
        return result;
    }

    public static void replyError(D6.FirestoreReply callback, Exception error) {
        callback.fail(error);
    }
}
