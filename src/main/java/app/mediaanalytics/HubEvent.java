package app.mediaanalytics;

/** Names which listener callback a hub event invokes. */
public final class HubEvent {

    public final int kind;

    public HubEvent(int kind) {
        this.kind = kind;
    }
}
