package shared;

// One analytics event to deliver: its time, payload and which listener call it is.
public final class EventAction {
    public final Object eventTime;
    public final Object payload;
    public final int kind;

    public EventAction(Object eventTime, Object payload, int kind) {
        this.eventTime = eventTime;
        this.payload = payload;
        this.kind = kind;
    }
}
