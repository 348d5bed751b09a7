// Stand-in for a shrunk method call: a method name and its arguments.
package t2;

import org.json.JSONObject;

import java.util.Map;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        if (this.arguments == null) {
            return null;
        }
        if (this.arguments instanceof Map) {
            return ((Map<?, ?>) this.arguments).get(key);
        }
        if (this.arguments instanceof JSONObject) {
            return ((JSONObject) this.arguments).opt(key);
        }
        throw new ClassCastException();
    }
}
