// Stand-in for the shrunk remote-config plugin: configProperties() lists a config's settings, parameterValues() its values for the host.
package F6;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigPlugin {
    public static HashMap<String, Object> configProperties(S5.RemoteConfig config) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("fetchTimeout", config.fetchTimeoutSeconds);
        properties.put("minimumFetchInterval", config.minimumFetchIntervalSeconds);
        properties.put("lastFetchTime", config.lastFetchTimeMillis);
        properties.put("lastFetchStatus", config.lastFetchStatus);
        return properties;
    }

    public static HashMap<String, Object> parameterValues(Map<String, String> values) {
        HashMap<String, Object> parameters = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            HashMap<String, Object> parameter = new HashMap<>();
            parameter.put("value", entry.getValue());
            // Every value is marked "remote" here; the FlutterFire plugin reports each value's own
            // source.
            parameter.put("source", "remote");
            parameters.put(entry.getKey(), parameter);
        }
        return parameters;
    }
}
