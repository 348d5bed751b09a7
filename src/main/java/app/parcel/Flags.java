/*
 * Declares each measurement flag as a FlagKey with its name and default; FlagKey.get returns a set
 * value when there is one, and otherwise this default. Read from the names, TRIGGER_URI_TTL and
 * HEALTH_MONITOR_PERIOD default to 86400000 ms, one day, RETRY_BACKOFF_MAX to 3600000 ms, one
 * hour, and the delay and latency flags to 500 or 5000 ms. JobManager checks CLIENT_UPLOAD.
 */
package app.parcel;

public final class Flags {

    public static final FlagKey UPLOAD_DELAY = new FlagKey("upload_delay_ms", 500L);
    public static final FlagKey BATCH_UPLOAD = new FlagKey("batch_upload", Boolean.FALSE);
    public static final FlagKey BATCH_LATENCY = new FlagKey("batch_latency_ms", 5000L);
    public static final FlagKey TRIGGER_URI_TTL = new FlagKey("trigger_uri_ttl_ms", 86400000L);
    public static final FlagKey DELAYED_RECONNECT = new FlagKey("delayed_reconnect", Boolean.FALSE);
    public static final FlagKey RECONNECT_DELAY_MS = new FlagKey("reconnect_delay_ms", 5000L);
    public static final FlagKey HEALTH_MONITOR_PERIOD = new FlagKey("health_monitor_period_ms", 86400000L);
    public static final FlagKey IGNORE_ADMOB_APP_ID = new FlagKey("ignore_admob_app_id", Boolean.FALSE);
    public static final FlagKey CLIENT_UPLOAD = new FlagKey("client_upload", Boolean.FALSE);
    /**
     * This is a separate key from UPLOAD_DELAY, even though both default to 500.
     */
    public static final FlagKey UPLOAD_DELAY_MS = new FlagKey("client_upload_delay_ms", 500L);
    public static final FlagKey TRIGGER_URIS = new FlagKey("trigger_uris", Boolean.FALSE);
    /**
     * Boxed as Integer, while the millisecond defaults are Long, so a reader must cast to the
     * matching type.
     */
    public static final FlagKey TRIGGER_BOOT_DELAY_SECONDS = new FlagKey("trigger_boot_delay_s", 90);
    public static final FlagKey UPLOAD_BATCHES_ENABLED = new FlagKey("upload_batches_enabled", Boolean.FALSE);
    public static final FlagKey UPLOAD_BATCH_LIMIT = new FlagKey("upload_batch_limit", 10);
    public static final FlagKey MAX_BATCH_RETRIES = new FlagKey("max_batch_retries", 5);
    public static final FlagKey RETRY_BACKOFF_BASE = new FlagKey("retry_backoff_base_ms", 1000L);
    public static final FlagKey RETRY_BACKOFF_MAX = new FlagKey("retry_backoff_max_ms", 3600000L);
    public static final FlagKey CLEAR_EMPTY_DEFAULT_PARAMS = new FlagKey("clear_empty_default_params", Boolean.FALSE);
    public static final FlagKey DEFAULT_PARAMS_BACKFILL = new FlagKey("default_params_backfill", Boolean.FALSE);
}
