package app.boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Views an object from the WebView runtime, given as an InvocationHandler, through a boundary interface. */
public final class BoundaryCasts {

    public static Object cast(Class<?> boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class<?>[]{boundaryInterface}, handler);
    }
}
