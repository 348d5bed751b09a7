package app.concurrent;

// Completes one CompleterFuture; references are dropped once it is completed.
public final class Completer {

    public Object tag;
    public CompleterFuture future;
    public ResolvableFuture cancellationFuture = new ResolvableFuture();
    public boolean attempted;

    public Completer(Object tag, CompleterFuture future) {
        this.tag = tag;
        this.future = future;
    }
}
