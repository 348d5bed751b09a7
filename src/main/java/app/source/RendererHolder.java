/*
 * Holds one untyped renderer object, fixed at construction.
 */
package app.source;

public final class RendererHolder {

    public final Object renderer;

    public RendererHolder(Object renderer) {
        this.renderer = renderer;
    }
}
