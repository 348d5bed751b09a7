// Stand-in for the ads SDK's dynamic module loader: it instantiates only the modules put in its map.
package ads.module;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ModuleLoader {
    public static final Map<String, Object> modules = new HashMap<>();
    public final Context context;

    private ModuleLoader(Context context) {
        this.context = context;
    }

    public static ModuleLoader forContext(Context context) {
        return new ModuleLoader(context);
    }

    public Object instantiate(String className) throws ClassNotFoundException {
        synchronized (modules) {
            if (!modules.containsKey(className)) {
                throw new ClassNotFoundException(className);
            }
            return modules.get(className);
        }
    }
}
