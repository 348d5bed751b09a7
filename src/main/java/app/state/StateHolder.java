package app.state;

/** A named on/off state and the observer told of its changes. */
public final class StateHolder {
    public final String key;
    public final Observer observer;

    public StateHolder(String key, Observer observer) {
        this.key = key;
        this.observer = observer;
    }

    public interface Observer {
        void onChanged(String key, boolean enabled);
    }
}
