package app.window;

import java.lang.reflect.Method;

/** A registered listener: the client's remove method, the client, and the listener it was given. */
public final class ConsumerSubscription {
    public final Method removeMethod;
    public final Object client;
    public final Object listener;

    public ConsumerSubscription(Method removeMethod, Object client, Object listener) {
        this.removeMethod = removeMethod;
        this.client = client;
        this.listener = listener;
    }
}
