/*
 * A single callback that tells a renderer listener to reset.
 */
package render;

public interface RenderListener {
    void reset();
}
