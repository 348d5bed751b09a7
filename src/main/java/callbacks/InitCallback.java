/*
 * Receives a map of adapter status strings once initialization completes.
 */
package callbacks;

import java.util.Map;

public interface InitCallback {
    void onInitialized(Map<String, String> adapterStatus);
}
