/*
 * Builds and owns the analytics components. Every component shares this instance as host and
 * shares one StateStore worker built on the main looper. The constructor creates some components
 * at once and leaves others null for later code to fill in. Getters guard access with one of two
 * private checks: one rejects only null, the other also rejects a component whose own initialized
 * or ready flag is unset. isReady combines the started flag with permission and manifest checks to
 * decide whether uploading is possible. Each public check or ensure helper delegates to one of
 * those two private checks.
 */
package app.parcel;

import android.content.Context;
import android.content.SharedPreferences;

import platform.PackageWrapper;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdsManager {
    public final Context context;
    public Object clock = new Object();
    public final AtomicInteger initializedCount = new AtomicInteger();
    /**
     * initCount is the same AtomicInteger object as initializedCount, not a copy, so an increment
     * through either name shows in both.
     */
    public final AtomicInteger initCount = initializedCount;
    public int expectedComponents;
    public boolean started;
    public int scionState;
    public String origin;
    public String originOverride;
    public String appPackageOverride;
    public String admobAppIdOverride;
    public long firstOpenTime;

    public StateStore worker;
    public final AppLogger logger = new AppLogger();
    public Utils utils;
    public AnalyticsConfig config;
    public SessionManager sessionManager;
    public PrefsStore prefsStore;
    public JobManager jobManager;
    public Sessions sessions;
    public AppIdentity identity;
    public EventHandler eventHandler;
    public ScreenManager screenManager;
    public ConsentManager consentManager;
    public SessionPrefs prefs;
    /**
     * Field initializers run in textual order, so logging and log receive the already built
     * logger; moving these declarations above logger would hand them null.
     */
    public Logging logging = new Logging(this.logger);
    public EventLogger eventLogger;
    public EventLog log = new EventLog(this.logger);
    public PreferenceStore preferences;
    public Settings settings;
    public TriggerRegistry triggers;
    public EnvironmentInfo environment;
    public LocalStore localStore;

    /** Creates the parts its jobs read, all owned by this host and run on its one worker (the main looper). */
    public AdsManager(Context context) {
        this.context = context;
        // The worker is built first, on the app's main looper, before any component that takes
        // this host is constructed.
        this.worker = new StateStore(context.getMainLooper());
        this.config = new AnalyticsConfig(this);
        // register() is called on config, consentManager and sessionManager right after each is
        // built; the other components made here are only constructed.
        this.config.register();
        // Utils and the preferences are initialized by the startup job (ActionRunnable kind 9).
        this.utils = new Utils(this);
        this.prefsStore = new PrefsStore(this);
        this.consentManager = new ConsentManager(this);
        this.consentManager.register();
        this.sessionManager = new SessionManager(this);
        this.sessionManager.register();
        // Mode 0 opens a private preferences file. The one SharedPreferences instance backs both
        // SessionPrefs and PreferenceStore, so both read and write the same stored values.
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        this.prefs = new SessionPrefs(preferences, 1800000L);
        this.preferences = new PreferenceStore(preferences);
        this.environment = new EnvironmentInfo(this);
        this.triggers = new TriggerRegistry(this);
        this.settings = new Settings();
        this.eventLogger = new EventLogger();
        this.localStore = new LocalStore();
    }

    /** The measurement service client that the startup job makes. */
    public ServiceClient serviceClient() {
        // Returns screenManager as its ServiceClient view and only rejects null, whereas
        // getScreenManager also requires the component to be initialized.
        checkCreated(this.screenManager);
        return this.screenManager;
    }

    public ServiceClient getServiceClient() {
        return serviceClient();
    }

    public ScreenManager getScreenManager() {
        // Throws IllegalStateException if screenManager is null or its initialized or ready flag
        // is unset.
        checkComponentReady(this.screenManager);
        return this.screenManager;
    }

    public AppIdentity getIdentity() {
        // The constructor never sets identity, so this throws until other code assigns and
        // initializes it.
        checkComponentReady(this.identity);
        return this.identity;
    }

    public String getAdmobAppIdOverride() {
        // Returns the raw field with no component check; null when no override was set.
        return this.admobAppIdOverride;
    }

    /** 0 means collection is enabled; other values tell why it is disabled. */
    public int getScionState() {
        return this.scionState;
    }

    public LocalStore getLocalStore() {
        // localStore is built in the constructor, so this check fails only if the field is later
        // set to null.
        checkCreated(this.localStore);
        return this.localStore;
    }

    public LocalStore sessionStore() {
        return getLocalStore();
    }

    /** Whether uploading is possible: started, network permissions held, receiver and service enabled. */
    public boolean isReady() {
        // Throws instead of returning false when not started, so callers must set started before
        // asking.
        if (!this.started) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
        // Both network permissions are always required. After that, any one of these is enough: an
        // instant app, the test-environment manifest flag, or the receiver and the service both
        // enabled. For example, an ordinary install with both permissions but a disabled receiver
        // returns false unless the test flag is set.
        return this.utils.hasPermission("android.permission.INTERNET")
                && this.utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (PackageWrapper.of(this.context).isInstant() || this.config.isTestEnvironment()
                || Utils.isReceiverEnabled(this.context) && Utils.isServiceEnabled(this.context));
    }

    public boolean isEnabled() {
        // An int field defaults to 0, so a freshly built manager counts as enabled until
        // scionState is set to a nonzero value.
        return getScionState() == 0;
    }

    private static void created(Object component) {
        // Any non-null object passes; null throws IllegalStateException.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    private static void ready(Object component) {
        created(component);
        // Beyond the null check, a component fails only if it is one of the three known kinds and
        // its own flag is unset: initialized for InitializableComponent and ManagedComponent,
        // ready for HostComponent. Once non-null, an object of any other type always passes.
        if (component instanceof InitializableComponent c && !c.initialized
                || component instanceof ManagedComponent m && !m.initialized
                || component instanceof HostComponent h && !h.ready) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /**
     * checkCreated and ensureNotNull both delegate to created, so they reject only null.
     */
    public static void checkCreated(Object component) {
        created(component);
    }

    public static void ensureNotNull(Object component) {
        created(component);
    }

    /**
     * This and every public helper below it delegate to ready, so they behave identically.
     */
    public static void requireComponent(Object component) {
        ready(component);
    }

    public static void checkComponent(Object component) {
        ready(component);
    }

    public static void checkComponentReady(Object component) {
        ready(component);
    }

    public static void checkPrimitiveReady(Object component) {
        ready(component);
    }

    public static void checkReady(Object component) {
        ready(component);
    }

    public static void ensureInitialized(Object component) {
        ready(component);
    }

    public static void ensureReady(Object component) {
        ready(component);
    }

    public static void ensureActive(Object component) {
        ready(component);
    }

    public static void requireInitialized(Object component) {
        ready(component);
    }

    public static void checkPrefs(Object component) {
        ready(component);
    }

    public static void checkLogging(Object component) {
        ready(component);
    }

    public static void checkEventLogger(Object component) {
        ready(component);
    }
}
