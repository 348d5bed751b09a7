package app.store;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreCallbacks {

    // Elements a closed channel never delivered, with the close cause, in order.
    public static final List<Object[]> undelivered = new ArrayList<>();

    public static final Function2<Object, Throwable, Unit> onUndelivered = (element, cause) -> {
        synchronized (undelivered) {
            undelivered.add(new Object[] {element, cause});
        }
        return Unit.INSTANCE;
    };
}
