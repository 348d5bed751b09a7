package app.concurrent;

// The future a Completer hands out; its delegate holds the outcome.
public final class CompleterFuture {

    public final ResolvableFuture delegate = new ResolvableFuture();
}
