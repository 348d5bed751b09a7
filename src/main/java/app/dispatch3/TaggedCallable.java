package app.dispatch3;

import app.webview.JsReplyProxyAdapter;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** A callable whose kind says what it builds from its argument; kind 5 wraps a boundary reply proxy. */
public final class TaggedCallable implements Callable<Object> {
    public final Object arg;
    public final int kind;

    public TaggedCallable(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (this.kind == 5) {
            return new JsReplyProxyAdapter((JsReplyProxyBoundaryInterface) this.arg);
        }
        throw new IllegalStateException("Unknown kind " + this.kind);
    }
}
