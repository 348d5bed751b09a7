/*
 * Holds work values as a map; toString renders them as a JSON object through org.json.
 */
package app.work;

import org.json.JSONObject;

import java.util.Map;

public final class WorkData {
    public final Map<String, Object> values;

    public WorkData(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return new JSONObject(this.values).toString();
    }
}
