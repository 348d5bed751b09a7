// Stand-in for a shrunk remote-config container: values (configs) and personalization metadata.
package T5;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;
    public final JSONObject personalizationMetadata;

    public ConfigContainer(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
    }
}
