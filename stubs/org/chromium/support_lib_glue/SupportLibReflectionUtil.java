// Stand-in for the loaded WebView runtime's support-library glue: hands out its boundary provider factory.
package org.chromium.support_lib_glue;

import java.lang.reflect.InvocationHandler;

public final class SupportLibReflectionUtil {
    public static String[] features = new String[0];
    public static InvocationHandler statics;

    public static InvocationHandler createWebViewProviderFactory() {
        return (proxy, method, args) -> method.getName().equals("getSupportedFeatures") ? features : statics;
    }
}
