/*
 * Abstract set of ad event callbacks that subclasses must all implement. Failures arrive as an
 * EventInfo, which can be turned into a LoadError, and onEmpty takes a bare int.
 */
package ads.bridge;

public abstract class AdListenerBase {
    public abstract void onClicked();

    public abstract void onClosed();

    public abstract void onEmpty(int i);

    public abstract void onFailedToLoad(EventInfo eventInfo);

    public abstract void onImpression();

    public abstract void onNoop();

    public abstract void onLoaded();

    public abstract void onOpened();

    public abstract void onSwipeClicked();
}
