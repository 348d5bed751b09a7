// Stand-in for shrunk host-value helpers: field lists, read source, timestamp behaviour, snapshot replies.
package M7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HostValueParser {
    private HostValueParser() {
    }

    public static ArrayList<u5.FieldPath> parseFieldPaths(List<?> fields) {
        ArrayList<u5.FieldPath> paths = new ArrayList<>();
        for (Object field : fields) {
            paths.add(u5.FieldPath.fromDotSeparatedPath(field instanceof List ? String.join(".", (List<String>) field) : (String) field));
        }
        return paths;
    }

    private static int index(Object value, String... names) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(value.toString())) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown value " + value);
    }

    public static int parseSource(Object source) {
        return index(source, "serverAndCache", "server", "cache");
    }

    public static int parseServerTimestampBehavior(Object behavior) {
        return index(behavior, "none", "estimate", "previous");
    }

    public static HashMap<String, Object> toSnapshotReply(u5.DocumentSnapshot snapshot, int behavior) {
        HashMap<String, Object> reply = new HashMap<>();
        reply.put("path", snapshot.path);
        reply.put("data", snapshot.data);
        reply.put("exists", snapshot.data != null);
        reply.put("serverTimestampBehavior", behavior);
        return reply;
    }
}
