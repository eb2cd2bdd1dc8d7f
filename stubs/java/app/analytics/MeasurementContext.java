// Stand-in for play-services-measurement's measurement singleton (zzic, not served): its components, state and the component check.
package app.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.InitializationParams;

import java.util.concurrent.atomic.AtomicInteger;

import analytics.AppConfig;
import analytics.AppIdentity;
import analytics.ConsentManager;
import analytics.MetricsCollector;
import analytics.PreferenceStore;
import analytics.SessionTracker;

public class MeasurementContext implements DataSyncTask {
    private static volatile MeasurementContext instance;

    public final Context context;
    public final Context appContext;
    public final AppLogger logger = new AppLogger();
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public final long startTime = System.currentTimeMillis();
    public StorageHelper storage;
    public ConfigFlags configFlags;
    public AppConfig config;
    public UploadHelper uploadHelper;
    public EventStorage eventStorage;
    public MetricsCollector collector;
    public AppIdentity appIdentity;
    public SessionTracker sessionTracker;
    public AppMeasurementConnection connection;
    public PreferenceStore preferences;
    public ConsentManager consentManager;
    public MainThreadScheduler scheduler;
    public MeasurementImpl measurementImpl;
    public MeasurementService dataStore;
    public String resourcePackage;
    public String customAppId;
    public String appIdOrigin;
    public int expectedComponents;
    public boolean started;
    public Boolean enabledOverride;
    private final ElapsedTimeTracker elapsedTimeTracker = new ElapsedTimeTracker();

    public MeasurementContext(Context context) {
        this.context = context;
        this.appContext = context;
    }

    public static MeasurementContext getInstance(Context context, InitializationParams params, Long startTime) {
        synchronized (MeasurementContext.class) {
            // The stub ignores params and startTime, while the library passes them to the first
            // instance it builds.
            if (instance == null) {
                instance = new MeasurementContext(context.getApplicationContext());
            }
        }
        return instance;
    }

    /** Throws when a component was never created; the files call this one check by several names. */
    public static void ensureInitialized(Object component) {
        // The stub throws only for a null component, while the library's check also throws when
        // the component exists but was never initialized.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verifyInitialized(Object component) {
        ensureInitialized(component);
    }

    public static void requireInitialized(Object component) {
        ensureInitialized(component);
    }

    public static void ensureReady(Object component) {
        ensureInitialized(component);
    }

    public static void requireNonNullComponent(Object component) {
        ensureInitialized(component);
    }

    public static void ensureComponent(Object component) {
        ensureInitialized(component);
    }

    public static void checkHolder(Object component) {
        ensureInitialized(component);
    }

    public static void verifyNotNull(Object component) {
        ensureInitialized(component);
    }

    public ElapsedTimeTracker getElapsedTimeTracker() {
        return elapsedTimeTracker;
    }

    public MeasurementSettings getSettings() {
        return appIdentity;
    }

    public AppIdentity getAppIdentity() {
        return appIdentity;
    }

    public AppMeasurementConnection getConnection() {
        return connection;
    }

    public MeasurementService getDataStore() {
        return dataStore;
    }

    /** 0 when collection is on; 3 when it was turned off through setMeasurementEnabled. */
    public int getCollectionStatus() {
        return Boolean.FALSE.equals(enabledOverride) ? 3 : 0;
    }

    public boolean isEnabled() {
        return getCollectionStatus() == 0;
    }

    public void markComponentInitialized() {
        initializedComponents.incrementAndGet();
    }

    /** Uploading needs the engine's receiver and service, which this app does not declare. */
    public boolean isUploadPossible() {
        return UploadHelper.isReceiverEnabled(context) && UploadHelper.isServiceEnabled(context);
    }
}
