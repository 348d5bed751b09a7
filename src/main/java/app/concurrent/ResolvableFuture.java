package app.concurrent;

import java.util.concurrent.CompletableFuture;

// A future completed from outside once: set, setException or cancel; each returns whether it completed it.
public final class ResolvableFuture extends CompletableFuture<Object> {

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
