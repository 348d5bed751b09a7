// Stand-in for a shrunk host app record: name (name), options (options), data collection (automaticDataCollectionEnabled), plugin constants (pluginConstants).
package E6;

import java.util.Map;

public class AppRecord {
    public String name;
    public OptionsRecord options;
    public Boolean automaticDataCollectionEnabled;
    public Map pluginConstants;
}
