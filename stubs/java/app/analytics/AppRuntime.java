// Stand-in for play-services-measurement's service-side runtime (zznc, not served): its context under both names, consent per package and current screen.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import analytics.AppConfig;

public class AppRuntime {
    public final MeasurementContext measurement;
    public final MeasurementContext context;
    public MeasurementService analyticsService;
    public String currentSessionId;
    public SessionData currentSession;
    private final StorageHelper scheduler = new StorageHelper();
    private final AppConfig config;
    private final Map<String, ConsentSettings> consents = new HashMap<>();

    public AppRuntime(MeasurementContext measurement) {
        this.measurement = measurement;
        this.context = measurement;
        this.config = new AppConfig(measurement);
    }

    public static void checkInitialized(Object component) {
        MeasurementContext.ensureInitialized(component);
    }

    public void checkMainThread() {
    }

    public void ensureStarted() {
    }

    public StorageHelper getScheduler() {
        return scheduler;
    }

    public AppConfig getConfig() {
        return config;
    }

    public AppLogger getLogger() {
        return measurement.logger;
    }

    public ConsentSettings getConsent(String packageName) {
        return consents.get(packageName);
    }

    public void setConsent(String packageName, ConsentSettings consent) {
        consents.put(packageName, consent);
    }

    /** The engine's app store and uploader are absent: these do nothing. */
    public void registerOptions(EventOptions options) {
    }

    public void dispatchOptions(EventOptions options) {
    }

    public void applyOptions(EventOptions options) {
    }

    public void prepare() {
    }

    public void process(EventOptions options) {
    }

    public void startUpload() {
    }
}
