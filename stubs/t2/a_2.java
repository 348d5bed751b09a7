// Stand-in for a shrunk method call: a method name (b) and its arguments (c).
package t2;

import org.json.JSONObject;

import java.util.Map;

public class a_2 {
    public final String b;
    public final Object c;

    public a_2(String method, Object arguments) {
        this.b = method;
        this.c = arguments;
    }

    public Object B(String key) {
        if (this.c == null) {
            return null;
        }
        if (this.c instanceof Map) {
            return ((Map<?, ?>) this.c).get(key);
        }
        if (this.c instanceof JSONObject) {
            return ((JSONObject) this.c).opt(key);
        }
        throw new ClassCastException();
    }
}
