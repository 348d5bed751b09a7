package app.events;

// Names which listener callback a media event invokes.
public final class MediaEvent {

    public final int kind;

    public MediaEvent(int kind) {
        this.kind = kind;
    }
}
