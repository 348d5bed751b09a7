/*
 * Abstract steps for native views: create a delegate, create a view, and bind through a
 * ViewBinder.
 */
package ads.bridge;

public abstract class NativeViewTask {
    public abstract Object bindView(ViewBinder viewBinder);

    public abstract Object createDelegate();

    public abstract Object createNativeView();
}
