// Stand-in for a shrunk media playlist: its event handler (eventHandler) and the listener its translated events go to (eventListener).
package D5;

public class MediaSourceList {
    public Object eventHandler;
    public H0.MediaSourceEventListener eventListener;

    public MediaSourceList(Object handler, H0.MediaSourceEventListener listener) {
        this.eventHandler = handler;
        this.eventListener = listener;
    }
}
