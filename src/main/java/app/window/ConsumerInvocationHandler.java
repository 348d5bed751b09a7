/*
 * Maps proxy calls by method name and argument count. equals and hashCode use the proxy's
 * identity, and toString names the consumer. Any other name or count, such as accept with two
 * arguments, falls through to the UnsupportedOperationException at the end.
 */
package app.window;

import app.layout.LayoutConsumer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.internal.JavaClassReference;

/** Backs a Consumer proxy: accept(value) hands the value, checked against the expected class, to the layout consumer. */
public final class ConsumerInvocationHandler implements InvocationHandler {
    public final JavaClassReference consumerClass;
    public final LayoutConsumer consumer;

    public ConsumerInvocationHandler(JavaClassReference consumerClass, LayoutConsumer consumer) {
        this.consumerClass = consumerClass;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // A no-argument call arrives with args set to null, so it counts as 0.
        int count = args == null ? 0 : args.length;
        switch (method.getName()) {
            case "accept":
                if (count == 1) {
                    // Class.cast throws ClassCastException if the value is not of the expected
                    // class, before the consumer ever sees it.
                    this.consumer.accept(this.consumerClass.jClass.cast(args[0]));
                    return null;
                }
                break;
            case "equals":
                if (count == 1) {
                    // Two proxies are equal only when they are the same object.
                    return proxy == args[0];
                }
                break;
            case "hashCode":
                if (count == 0) {
                    return System.identityHashCode(proxy);
                }
                break;
            case "toString":
                if (count == 0) {
                    return "Consumer proxy for " + this.consumer;
                }
                break;
            default:
                break;
        }
        throw new UnsupportedOperationException("Unexpected method call " + method);
    }
}
