package app.parcel;

// The host's measurement log, by level: a view of its logger's channels.
public final class EventLog {

    public final AppLogger logger;
    public final LogChannel error;
    public final LogChannel warning;
    public final LogChannel info;
    public final LogChannel debug;
    public final LogChannel verbose;

    public EventLog(AppLogger logger) {
        this.logger = logger;
        this.error = logger.error;
        this.warning = logger.warning;
        this.info = logger.info;
        this.debug = logger.debug;
        this.verbose = logger.verbose;
    }
}
