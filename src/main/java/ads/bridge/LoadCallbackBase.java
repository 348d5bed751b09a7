/*
 * Abstract load outcome callback: onLoaded, or onFailedToLoad with an EventInfo.
 */
package ads.bridge;

public abstract class LoadCallbackBase {
    public abstract void onFailedToLoad(EventInfo eventInfo);

    public abstract void onLoaded();
}
