package app.parcel;

// The measurement log, by level.
public final class EventLog {

    public final AppLogger logger = new AppLogger();
    public final LogChannel error = this.logger.error;
    public final LogChannel warning = this.logger.warning;
    public final LogChannel info = this.logger.info;
    public final LogChannel debug = this.logger.debug;
    public final LogChannel verbose = this.logger.verbose;
}
