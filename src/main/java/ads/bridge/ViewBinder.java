/*
 * Binds an ad view to its container, with both passed as an ObjectWrapper.
 */
package ads.bridge;

import ads.wrapper.ObjectWrapper;

public interface ViewBinder {
    Object bind(ObjectWrapper adView, ObjectWrapper container);
}
