// Stand-in for a shrunk analytics holder: the analytics provider and the choice logged per arm key.
package P2;

import java.util.HashMap;

public class Personalization {
    public final H5.Provider analyticsConnector;
    public final HashMap<String, String> loggedChoiceIds = new HashMap<>();

    public Personalization(H5.Provider analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }
}
