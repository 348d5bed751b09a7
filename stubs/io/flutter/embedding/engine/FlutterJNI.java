// Stand-in for the engine's native bridge: records the calls made on it.
package io.flutter.embedding.engine;

public class FlutterJNI {

    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        this.fontManagerPrefetched = true;
    }
}
