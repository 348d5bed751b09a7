package app.parcel;

/** The host's session log: its info channel. */
public final class Logging {
    public final LogChannel info;

    public Logging(AppLogger logger) {
        this.info = logger.info;
    }
}
