// Stand-in for the shrunk remote-config plugin: a() lists a config's settings, f() its values for the host.
package F6;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static HashMap<String, Object> a(S5.d_2 config) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("fetchTimeout", config.fetchTimeoutSeconds);
        properties.put("minimumFetchInterval", config.minimumFetchIntervalSeconds);
        properties.put("lastFetchTime", config.lastFetchTimeMillis);
        properties.put("lastFetchStatus", config.lastFetchStatus);
        return properties;
    }

    public static HashMap<String, Object> f(Map<String, String> values) {
        HashMap<String, Object> parameters = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            HashMap<String, Object> parameter = new HashMap<>();
            parameter.put("value", entry.getValue());
            parameter.put("source", "remote");
            parameters.put(entry.getKey(), parameter);
        }
        return parameters;
    }
}
