// Stand-in for the shrunk core plugin: toOptionsRecord() turns app options into the host's options record.
package E6;

import java.util.HashMap;

public class CorePlugin {
    public static final HashMap<String, Object> cache = new HashMap<>();

    public static OptionsRecord toOptionsRecord(a5.FirebaseApp.Options options) {
        OptionsRecord result = new OptionsRecord();
        result.apiKey = options.apiKey;
        return result;
    }
}
