package app.analytics;

// Names which listener callback an analytics event invokes.
public final class AnalyticsEvent {

    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
