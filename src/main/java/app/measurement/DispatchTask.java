/*
 * Runs one of several unrelated jobs as a Runnable, choosing the job by the integer type and
 * reading target and argument as the objects that job needs. Most cases are small bridges: they
 * wrap a bound binder into connection state, chain a task continuation, forward consent or
 * conditional-property requests to the measurement service, publish a config value to a waiting
 * thread, query the install referrer, or report a task failure to a listener. The largest case,
 * type 3, initializes the measurement components on the worker thread in a fixed order. It builds
 * the app identity from the package manager and resources, then reconciles stored consent from
 * metadata or launch parameters. When the app ids change it wipes stored data, and finally it
 * starts collection and sends the first request.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.InitializationParams;
import com.google.android.gms.internal.measurement.InstallReferrerService;
import com.google.android.gms.internal.measurement.y4;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AppConfig;
import analytics.AppIdResolver;
import analytics.AppIdentity;
import app.analytics.AppLogger;
import app.analytics.AppMeasurementConnection;
import analytics.ConsentManager;
import analytics.ConsentSettings;
import analytics.ConsentState;
import analytics.ConsentType;
import app.analytics.EventData;
import app.analytics.EventOptions;
import app.analytics.EventTaskContext;
import analytics.FirstOpenStore;
import app.analytics.FlagConstants;
import analytics.InstallReferrerFetcher;
import app.analytics.LogMessage;
import analytics.LogWriter;
import app.analytics.MainThreadScheduler;
import analytics.MeasurementComponent;
import app.analytics.MeasurementContext;
import analytics.MetricsCollector;
import analytics.PackageUtils;
import app.analytics.PendingRecord;
import analytics.PreferenceStore;
import analytics.ReferrerConnection;
import app.analytics.RemoteService;
import analytics.SendBundleTask;
import analytics.ServiceSettings;
import analytics.SessionTimer;
import analytics.SessionTracker;
import app.analytics.StorageHelper;
import analytics.StringPreference;
import app.analytics.UploadHelper;
import app.analytics.UserPropertyValue;
import internal.ServiceRunnable;
import io.Dispatcher;
import com.google.android.gms.common.wrappers.InstantApps;
import platform.PermissionChecker;
import com.google.android.gms.tasks.Task;
import tasks.ContinuationRunner;
import callbacks.DirectExecutor;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import tasks.FailureListenerHolder;
import ui.DialogResult;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Instances never change after construction; run() casts target and argument to whatever its case
 * expects, so a constructor call with the wrong object types only fails, with a
 * ClassCastException, when the task actually runs.
 */
public final class DispatchTask implements Runnable {
    /**
     * Second payload object, for example the ConnectionState in case 0, the AtomicReference in
     * case 7 or the ServiceSettings in case 3.
     */
    public final Object argument;
    /**
     * Primary payload object, usually the component that owns the work, such as the
     * MeasurementContext in case 3 or the ReferrerConnection in case 2.
     */
    public final Object target;
    /**
     * Selects the branch in run(): values 0 to 10 each have their own case, and any other value,
     * negative or larger, goes to the failure-listener branch.
     */
    public final int type;

    /**
     * Stores kind, target and argument in the order given; the boolean parameter is not kept in
     * any field.
     */
    public DispatchTask(int kind, Object target, Object argument, boolean extra) {
        this.type = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes argument before target, the reverse order of the other general constructor, so callers
     * must pass the two payload objects accordingly.
     */
    public DispatchTask(Object argument, Object target, int kind) {
        this.type = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Always produces a type 2 task, the install referrer query; the third parameter is not kept.
     */
    public DispatchTask(ReferrerConnection target, InstallReferrerService service, ReferrerConnection unused) {
        this.type = 2;
        this.target = target;
        this.argument = service;
    }

    /**
     * Handles type 0: under the ConnectionState monitor it wraps the binder in a ServiceProxy,
     * sets status 2 and hands the state to the owner's executor; a null binder or a
     * RemoteException instead fails the state with code 0 and leaves its status unchanged.
     */
    private void onServiceConnected() {
        ConnectionState state = (ConnectionState) this.argument;
        IBinder binder = (IBinder) this.target;

        // Holding the state's monitor keeps the service, status and failure updates atomic for any
        // other code that synchronizes on the same state object.
        synchronized (state) {
            if (binder == null) {
                state.fail(0, "Null service connection");
                return;
            }

            try {
                // Building the proxy can throw RemoteException; its message, which may be null,
                // becomes the failure reason passed to fail.
                state.service = new ServiceProxy(binder);
            } catch (RemoteException re) {
                String msg = re.getMessage();
                state.fail(0, msg);
                return;
            }

            // Status is set only after the proxy has been stored, so status 2 is reached only with
            // a non-null service in the state.
            state.status = 2;
            // The follow-up work goes through the owner's executor rather than running inline on
            // this thread.
            state.owner.executor.execute(new ServiceRunnable(2, state));
        }
    }

    /**
     * Handles type 7: looks up a config flag for the app's package name and publishes it through
     * the AtomicReference, which doubles as the monitor a waiting thread blocks on.
     */
    private void setResultAndNotify() {
        AtomicReference atomicReference = (AtomicReference) this.argument;
        // The monitor must be held here because Object.notify throws IllegalMonitorStateException
        // when called without it.
        synchronized (atomicReference) {
            try {
                ConsentManager consentManager = (ConsentManager) this.target;
                MeasurementContext measurementContext = consentManager.measurement;
                AppConfig config = measurementContext.config;
                AppIdentity appIdentity = measurementContext.getAppIdentity();
                String packageName = appIdentity.getPackageName();
                atomicReference.set(config.getFlagValue(packageName, FlagConstants.CONFIG_LOOKUP));
            }
            finally {
                // Placed in finally so a waiting thread is woken even when the lookup throws; in
                // that case the reference keeps its earlier value, possibly null. notify wakes
                // only one waiter.
                atomicReference.notify();
            }
        }
    }

    // The meaning of target and argument depends on the task type.
    @Override
    public final void run() {
        // Every case ends in a return, so no case falls through into the next.
        switch (this.type) {
            // Chains a continuation: applies it to the finished task in argument and, if that
            // yields another task, registers the runner on it so its outcome ends up in
            // continuationRunner.completion.
            case 10: {
                ContinuationRunner continuationRunner = (ContinuationRunner)this.target;
                Task task;
                try {
                    // then() may throw; each caught Exception completes the completion task
                    // exceptionally instead of escaping from run().
                    task = (Task)continuationRunner.continuation.then((Task)this.argument);
                }
                catch (RuntimeExecutionException taskException) {
                    // A RuntimeExecutionException wraps the failure of an earlier task; its cause
                    // is unwrapped when it is an Exception so the caller sees the original error,
                    // otherwise the wrapper itself is reported.
                    if (taskException.getCause() instanceof Exception) {
                        Exception exception = (Exception)taskException.getCause();
                        continuationRunner.completion.setException(exception);
                        return;
                    }
                    continuationRunner.completion.setException(taskException);
                    return;
                }
                catch (Exception exception) {
                    continuationRunner.completion.setException(exception);
                    return;
                }
                // A null task is reported through the runner's own onFailure path with a
                // NullPointerException rather than through setException directly.
                if (task == null) {
                    NullPointerException nullPointerException = new NullPointerException("Continuation returned null");
                    continuationRunner.onFailure(nullPointerException);
                    return;
                }
                DirectExecutor executor = DirectExecutor.INSTANCE;
                // The same runner is registered for success, failure and cancellation, so each
                // possible outcome of the returned task reaches it.
                task.addOnSuccessListener(executor, continuationRunner);
                task.addOnFailureListener(executor, continuationRunner);
                task.addOnCanceledListener(executor, continuationRunner);
                return;
            }
            // Reports to the BundleReceiver whether measurement is enabled through the override on
            // the service's context.
            case 9: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService)this.target;
                UploadHelper uploadHelper = service.a.uploadHelper;
                MeasurementContext.ensureInitialized(uploadHelper);
                MeasurementContext measurementContext = service.a;
                // The null check avoids unboxing a null Boolean: an override of null gives false,
                // FALSE gives false, and only TRUE gives true.
                boolean enabled = measurementContext.enabledOverride != null && measurementContext.enabledOverride;
                uploadHelper.sendBoolean((BundleReceiver)this.argument, enabled);
                return;
            }
            // Sends consent options to the bound measurement service; when no service is bound the
            // request is dropped and only an error is logged.
            case 8: {
                EventOptions eventOptions = (EventOptions)this.argument;
                AppMeasurementConnection appMeasurementConnection = (AppMeasurementConnection)this.target;
                RemoteService remoteService = appMeasurementConnection.service;
                MeasurementContext measurementContext = appMeasurementConnection.measurement;
                if (remoteService == null) {
                    AppLogger appLogger = measurementContext.logger;
                    MeasurementContext.ensureReady(appLogger);
                    appLogger.error.log("Failed to send consent settings to service");
                    return;
                }
                try {
                    remoteService.sendConsent(eventOptions);
                    // afterSend runs only when sendConsent returned without throwing.
                    appMeasurementConnection.afterSend();
                    return;
                }
                catch (RemoteException remoteException) {
                    AppLogger appLogger = measurementContext.logger;
                    MeasurementContext.ensureReady(appLogger);
                    appLogger.error.logValue(remoteException, "Failed to send consent settings to the service");
                    return;
                }
            }
            case 7: {
                // Locking and notification are handled inside setResultAndNotify.
                this.setResultAndNotify();
                return;
            }
            // Clears a conditional user property: builds a record for the named property plus the
            // expired event described in the bundle, and sends it through the connection.
            case 6: {
                ConsentManager consentManager = (ConsentManager)this.target;
                consentManager.checkOnWorker();
                consentManager.checkInitialized();
                Bundle bundle = (Bundle)this.argument;
                String propertyName = bundle.getString("name");
                // Preconditions.checkNotEmpty throws when the name is null or empty, so the task
                // stops before anything is built or sent.
                Preconditions.checkNotEmpty(propertyName);
                MeasurementContext measurementContext = consentManager.measurement;
                // With measurement disabled nothing is sent; only a verbose message is logged and
                // the task ends.
                if (!measurementContext.isEnabled()) {
                    AppLogger appLogger = measurementContext.logger;
                    MeasurementContext.ensureReady(appLogger);
                    appLogger.verbose.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                // The property value carries timestamp 0, a null value and an empty origin; only
                // the name comes from the bundle.
                UserPropertyValue userPropertyValue = new UserPropertyValue(0L, null, propertyName, "");
                EventData eventData;
                try {
                    UploadHelper uploadHelper = measurementContext.uploadHelper;
                    MeasurementContext.ensureInitialized(uploadHelper);
                    String appId = bundle.getString("app_id");
                    String expiredEventName = bundle.getString("expired_event_name");
                    Bundle expiredEventParams = bundle.getBundle("expired_event_params");
                    long creationTimestamp = bundle.getLong("creation_timestamp");
                    // The last argument to createEvent is true on this expired-event path.
                    boolean expired = true;
                    eventData = uploadHelper.createEvent(appId, expiredEventName, expiredEventParams, "", creationTimestamp, expired);
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    return;
                }
                String appId = bundle.getString("app_id");
                long creationTimestamp = bundle.getLong("creation_timestamp");
                boolean active = bundle.getBoolean("active");
                String triggerEventName = bundle.getString("trigger_event_name");
                long triggerTimeout = bundle.getLong("trigger_timeout");
                long ttl = bundle.getLong("time_to_live");
                // The record's origin is empty and two slots are null; creation time, trigger
                // timeout and time to live come straight from the bundle, and Bundle.getLong
                // returns 0 for any of them that is missing.
                PendingRecord pendingRecord = new PendingRecord(appId, "", userPropertyValue, creationTimestamp, active, triggerEventName, null, triggerTimeout, null, ttl, eventData);
                measurementContext.getConnection().sendConditionalProperty(pendingRecord);
                return;
            }
            // Stores a new current value on the app identity and fires onValueChanged only when a
            // previous non-null value differs from the new one.
            case 5: {
                ConsentManager consentManager = (ConsentManager)this.argument;
                AppIdentity appIdentity = consentManager.measurement.getAppIdentity();
                boolean changed = false;
                String oldValue = appIdentity.currentValue;
                String newValue = (String)this.target;
                // Example: old null and new x gives no callback; old x and new y gives one; old x
                // and new x gives none; old x and new null gives one, because equals(null) is
                // false.
                if (oldValue != null && !oldValue.equals(newValue)) {
                    changed = true;
                }
                appIdentity.currentValue = newValue;
                if (changed) consentManager.measurement.getAppIdentity().onValueChanged();
                return;
            }
            case 4: {
                EventTaskContext context = (EventTaskContext)this.target;
                // prepare() runs on the owner before process(), so its setup is in place when the
                // options are processed.
                context.owner.prepare();
                EventOptions options = (EventOptions)this.argument;
                context.owner.process(options);
                return;
            }
            case 3: {
                // Brings up the measurement components, then reconciles stored consent and app ids.
                MeasurementContext ctx = (MeasurementContext) this.target;
                StorageHelper storage = ctx.storage;
                // All of case 3 expects the worker thread; the check runs before any component is
                // created.
                MeasurementContext.ensureReady(storage);
                storage.checkOnWorker();
                AppConfig appConfig = ctx.config;
                // Components are created, initialized and stored on the context in a fixed order,
                // collector, identity, session tracker, connection; later steps read
                // ctx.appIdentity and ctx.connection, so this order has to be kept.
                MetricsCollector collector = new MetricsCollector(ctx);
                collector.start();
                ctx.collector = collector;
                ServiceSettings serviceSettings = (ServiceSettings) this.argument;
                // The identity takes a parameter from the ServiceSettings in argument; this same
                // object is reached again below as ai through ctx.appIdentity.
                AppIdentity appIdentity = new AppIdentity(ctx, serviceSettings.identityParam);
                appIdentity.initialize();
                ctx.appIdentity = appIdentity;
                SessionTracker tracker = new SessionTracker(ctx);
                tracker.initialize();
                ctx.sessionTracker = tracker;
                AppMeasurementConnection connection = new AppMeasurementConnection(ctx);
                connection.initialize();
                ctx.connection = connection;
                UploadHelper uploadHelper = ctx.uploadHelper;
                // Each component keeps its own initialized flag, and this case throws
                // IllegalStateException when it finds one already set, so it can run only once per
                // context.
                if(uploadHelper.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                uploadHelper.checkOnWorker();
                // A zero id is drawn again once; if the second draw is also zero, only a warning
                // is logged and that value is stored.
                SecureRandom rng = new SecureRandom();
                long randomId = rng.nextLong();
                if(randomId == 0) {
                    randomId = rng.nextLong();
                    if(randomId == 0) {
                        AppLogger uploadLogger = uploadHelper.measurement.logger;
                        MeasurementContext.ensureReady(uploadLogger);
                        uploadLogger.internalWarning.log("Utils falling back to Random for random id");
                    }
                }
                // The id is published and the helper marked initialized only after the draw, so
                // the flag is set once randomId holds its final value.
                uploadHelper.randomId.set(randomId);
                MeasurementContext helperContext = uploadHelper.measurement;
                helperContext.markComponentInitialized();
                uploadHelper.initialized = true;
                PreferenceStore preferences = ctx.preferences;
                if(preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // The preferences file is opened in private mode, and every later preference read
                // or write in this case goes through this instance.
                preferences.prefs = preferences.measurement.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
                // has_been_opened defaults to false, so on a first run hasBeenOpened stays false
                // in memory while the stored flag becomes true for the next start.
                preferences.hasBeenOpened = preferences.prefs.getBoolean("has_been_opened", false);
                if(!preferences.hasBeenOpened) {
                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // Negative flag values are clamped to zero before the session timer is built; for
                // example -5 becomes 0 and 1800 stays 1800.
                long minSessionDuration = ((Long) FlagConstants.SESSION_TIMER_DURATION.get(null)).longValue();
                preferences.sessionTimer = new SessionTimer(preferences, Math.max(0L, minSessionDuration));
                preferences.measurement.markComponentInitialized();
                preferences.initialized = true;
                AppIdentity ai = ctx.appIdentity;
                if (ai.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementContext identityContext = ai.measurement;
                Context packageContext = identityContext.context;
                String resourcePackage = identityContext.resourcePackage;
                String packageName = packageContext.getPackageName();
                Context appContext = identityContext.context;
                PackageManager pm = appContext.getPackageManager();
                AppLogger logger = identityContext.logger;
                // Defaults kept whenever package details cannot be read: version code
                // Integer.MIN_VALUE, installer unknown, version name Unknown.
                int versionCode = Integer.MIN_VALUE;
                String installerName = "unknown";
                String versionName = "Unknown";
                // With no PackageManager, installer, version name and version code keep their
                // defaults and only an error is logged.
                if(pm == null) {
                    MeasurementContext.ensureReady(logger);
                    LogMessage appIdMessage = AppLogger.wrapId(packageName);
                    logger.error.logValue(appIdMessage, "PackageManager is null, app identity information might be inaccurate. appId");
                    versionCode = Integer.MIN_VALUE;
                }
                else {
                    try {
                        // If this throws IllegalArgumentException, installerName keeps the value
                        // unknown and the error is logged.
                        installerName = pm.getInstallerPackageName(packageName);
                    }
                    catch(IllegalArgumentException e) {
                        MeasurementContext.ensureReady(logger);
                        LogMessage appIdMessage = AppLogger.wrapId(packageName);
                        logger.error.logValue(appIdMessage, "Error retrieving app installer package name. appId");
                    }
                    // Normalizes the installer: none gives manual_install, com.android.vending
                    // gives an empty string, and any other name is kept as is.
                    if(installerName == null) {
                        installerName = "manual_install";
                    }
                    else if("com.android.vending".equals(installerName)) {
                        installerName = "";
                    }
                    // appLabel is used only in the error message below; an empty or missing label
                    // leaves it at Unknown.
                    String appLabel = "Unknown";
                    try {
                        // getPackageInfo throws NameNotFoundException for an unknown package; the
                        // version fields are overwritten only when info is non-null.
                        PackageInfo info = pm.getPackageInfo(appContext.getPackageName(), 0);
                        if(info != null) {
                            CharSequence label = pm.getApplicationLabel(info.applicationInfo);
                            if(TextUtils.isEmpty(label)) {
                                appLabel = "Unknown";
                            }
                            else {
                                appLabel = label.toString();
                            }
                            versionName = info.versionName;
                            versionCode = info.versionCode;
                        }
                    }
                    catch(PackageManager.NameNotFoundException e) {
                        MeasurementContext.ensureReady(logger);
                        LogMessage appIdMessage = AppLogger.wrapId(packageName);
                        logger.error.logValues(appIdMessage, "Error retrieving package info. appId, appName", appLabel);
                        versionCode = Integer.MIN_VALUE;
                    }
                }
                ai.packageName = packageName;
                ai.installerPackage = installerName;
                ai.versionName = versionName;
                ai.versionCode = versionCode;
                ai.creationTime = 0L;
                String customAppId = identityContext.customAppId;
                // A custom app id counts only when its origin is am; it seeds admobAppId below,
                // but is replaced by the admob_app_id resource whenever a google app id is found.
                boolean fromAdmob = (!TextUtils.isEmpty(customAppId)) && "am".equals(identityContext.appIdOrigin);
                int collectionStatus = identityContext.getCollectionStatus();
                // The status only picks a log message here: 0 logs enabled, 1 and 2 log
                // deactivation, 3 to 7 each log their own reason, and any other value is logged as
                // denied storage consent.
                if(collectionStatus != 0) {
                    if(collectionStatus != 1) {
                        if(collectionStatus != 2) {
                            if (collectionStatus == 3) {
                                MeasurementContext.ensureReady(logger);
                                logger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                            } else if (collectionStatus == 4) {
                                MeasurementContext.ensureReady(logger);
                                logger.info.log("App measurement disabled via the manifest");
                            } else if (collectionStatus == 5) {
                                MeasurementContext.ensureReady(logger);
                                logger.verbose.log("App measurement disabled via the init parameters");
                            } else if (collectionStatus == 6) {
                                MeasurementContext.ensureReady(logger);
                                logger.warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                            } else if (collectionStatus == 7) {
                                MeasurementContext.ensureReady(logger);
                                logger.info.log("App measurement disabled via the global data collection setting");
                            } else {
                                MeasurementContext.ensureReady(logger);
                                logger.info.log("App measurement disabled due to denied storage consent");
                            }
                        }
                        else {
                            MeasurementContext.ensureReady(logger);
                            logger.verbose.log("App measurement deactivated via the init parameters");
                        }
                    }
                    else {
                        MeasurementContext.ensureReady(logger);
                        logger.info.log("App measurement deactivated via the manifest");
                    }
                }
                else {
                    MeasurementContext.ensureReady(logger);
                    logger.verbose.log("App measurement collection enabled");
                }
                // Both ids start out empty; admobAppId can still end up null when the resource
                // lookup below finds nothing.
                ai.googleAppId = "";
                ai.admobAppId = "";
                if(fromAdmob) {
                    ai.admobAppId = customAppId;
                }
                try {
                    // An empty lookup result is stored as an empty string; an
                    // IllegalStateException from the lookup is logged and leaves the ids as they
                    // were set above.
                    String googleAppId = AppIdResolver.resolve(appContext, resourcePackage);
                    if(TextUtils.isEmpty(googleAppId)) {
                        googleAppId = "";
                    }
                    ai.googleAppId = googleAppId;
                    if(!TextUtils.isEmpty(googleAppId)) {
                        Resources resources = appContext.getResources();
                        // The resource package falls back to PackageUtils.resolve when
                        // resourcePackage is empty; getIdentifier returns 0 when the resource does
                        // not exist, and admobAppId then becomes null.
                        int id = resources.getIdentifier("admob_app_id", "string", TextUtils.isEmpty(resourcePackage) ? PackageUtils.resolve(appContext) : resourcePackage);
                        String admobAppId = null;
                        if(id != 0) {
                            try {
                                admobAppId = resources.getString(id);
                            }
                            catch(Resources.NotFoundException e) {
                                admobAppId = null;
                            }
                        }
                        ai.admobAppId = admobAppId;
                    }
                    if(collectionStatus == 0) {
                        MeasurementContext.ensureReady(logger);
                        // Logs whichever id is present, preferring the google app id over the
                        // admob id.
                        logger.verbose.logValues(ai.packageName, "App measurement enabled for app package, google app id", TextUtils.isEmpty(ai.googleAppId) ? ai.admobAppId : ai.googleAppId);
                    }
                }
                catch(IllegalStateException e) {
                    MeasurementContext.ensureReady(logger);
                    LogMessage appIdMessage = AppLogger.wrapId(packageName);
                    logger.error.logValues(appIdMessage, "Fetching Google App Id failed with exception. appId", e);
                }
                // safelistedEvents is set only when the metadata names a string array whose
                // entries all pass isValidName; null metadata, a missing key, a missing resource,
                // an empty list or any rejected name leaves it null.
                ai.safelistedEvents = null;
                AppConfig config = identityContext.config;
                String key = "analytics.safelisted_events";
                Preconditions.checkNotEmpty(key);
                BaseBundle metadata = config.getMetadata();
                MeasurementContext configContext = config.measurement;
                Integer safelistId = null;
                if(metadata == null) {
                    AppLogger configLogger = configContext.logger;
                    MeasurementContext.ensureReady(configLogger);
                    configLogger.error.log("Failed to load metadata: Metadata bundle is null");
                }
                else if(metadata.containsKey("analytics.safelisted_events")) {
                    // The metadata value is the resource id of a string array, not the list
                    // itself.
                    safelistId = metadata.getInt("analytics.safelisted_events");
                }
                List safelist = null;
                if(safelistId == null) {
                    safelist = null;
                }
                else {
                    try {
                        String[] eventNames = configContext.context.getResources().getStringArray(safelistId.intValue());
                        if(eventNames == null) {
                            safelist = null;
                        }
                        else {
                            // Arrays.asList gives a fixed-size view backed by the array.
                            safelist = Arrays.asList(eventNames);
                        }
                    }
                    catch (Resources.NotFoundException e) {
                        AppLogger configLogger = configContext.logger;
                        MeasurementContext.ensureReady(configLogger);
                        configLogger.error.logValue(e, "Failed to load string array from metadata: resource not found");
                        safelist = null;
                    }
                }
                if(safelist != null) {
                    if(safelist.isEmpty()) {
                        MeasurementContext.ensureReady(logger);
                        logger.warning.log("Safelisted event list is empty. Ignoring");
                    }
                    else {
                        // One rejected name discards the whole list; for example, if the second of
                        // three names fails isValidName, the loop stops there and no list is
                        // stored.
                        boolean valid = true;
                        Iterator iterator = safelist.iterator();
                        while(iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            UploadHelper nameChecker = identityContext.uploadHelper;
                            MeasurementContext.ensureInitialized(nameChecker);
                            if(nameChecker.isValidName("safelisted event", eventName)) {
                                continue;
                            }
                            valid = false;
                            break;
                        }
                        if(valid) {
                            ai.safelistedEvents = safelist;
                        }
                    }
                }
                // deviceCheckResult is 1 only when a PackageManager exists and InstantApps reports
                // an instant app, and 0 in every other case.
                if(pm == null) {
                    ai.deviceCheckResult = 0;
                }
                else {
                    ai.deviceCheckResult = InstantApps.isInstantApp(appContext) ? 1 : 0;
                }

                // The identity is marked initialized only after every field above has been filled.
                identityContext.markComponentInitialized();
                ai.initialized = true;

                AppLogger mainLogger = ctx.logger;
                MeasurementContext.ensureReady(mainLogger);
                appConfig.getMeasurementVersion();
                LogWriter infoLog = mainLogger.info;
                infoLog.logValue(64000L, "App measurement initialized, version");
                MeasurementContext.ensureReady(mainLogger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String identityPackage = appIdentity.getPackageName();
                // Debug-mode hints are logged only when no custom app id was given; faster debug
                // mode is reported as on when the debug app property equals this package.
                if(TextUtils.isEmpty(ctx.customAppId)) {
                    // An empty package name is treated as no match, and the property is not read.
                    boolean debugMode = TextUtils.isEmpty(identityPackage) ? false : helperContext.config.getProperty("debug.firebase.analytics.app").equals(identityPackage);
                    if(debugMode) {
                        MeasurementContext.ensureReady(mainLogger);
                        infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    }
                    else {
                        MeasurementContext.ensureReady(mainLogger);
                        String msg = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ";
                        String packageText = String.valueOf(identityPackage);
                        infoLog.log(msg.concat(packageText));
                    }
                }

                MeasurementContext.ensureReady(mainLogger);
                mainLogger.debug.log("Debug-level message logging enabled");

                // A mismatch between expected and initialized component counts is only logged;
                // started is still set to true.
                int expectedComponents = ctx.expectedComponents;
                AtomicInteger initializedCount = ctx.initializedComponents;
                if(expectedComponents != initializedCount.get()) {
                    MeasurementContext.ensureReady(mainLogger);
                    Integer expected = ctx.expectedComponents;
                    Integer initialized = initializedCount.get();
                    mainLogger.error.logValues(expected, "Not all components initialized", initialized);
                }
                ctx.started = true;

                // Launch parameters may be null; they are consulted for consent only when no
                // google app id is present.
                InitializationParams launchParams = serviceSettings.launchParams;

                StorageHelper consentStorage = ctx.storage;
                MeasurementContext.ensureReady(consentStorage);
                consentStorage.checkOnWorker();
                MeasurementContext.ensureInitialized(preferences);
                ConsentSettings storedConsent = preferences.getConsent();
                preferences.checkOnWorker();
                SharedPreferences prefs = preferences.getPrefs();
                // source is the consent source that will be written: 100 unless replaced by -10
                // for metadata defaults or by 30 for launch parameters.
                int source = 100;
                int storedSource = prefs.getInt("consent_source", 100);
                Boolean allowAdStorage = appConfig.getMetadataBoolean("google_analytics_default_allow_ad_storage");
                Boolean allowAnalyticsStorage = appConfig.getMetadataBoolean("google_analytics_default_allow_analytics_storage");
                long now = ctx.startTime;
                ConsentManager consentManager = ctx.consentManager;
                ConsentSettings current;
                // Consent is chosen in priority order: metadata defaults when either is set and
                // the store accepts source -10; otherwise, with a google app id and a stored
                // source in the listed set, a reset to EMPTY at -10; otherwise, without a google
                // app id, non-empty launch consent at 30; otherwise nothing new is written.
                if((allowAdStorage != null || allowAnalyticsStorage != null) && preferences.canOverwrite(-10)) {
                    current = new ConsentSettings(allowAdStorage, allowAnalyticsStorage);
                    source = -10;
                }
                else if(!TextUtils.isEmpty(ctx.getAppIdentity().getGoogleAppId()) && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                    MeasurementContext.ensureComponent(consentManager);
                    // This branch writes EMPTY itself and leaves current null, so the block below
                    // writes nothing more and storedConsent keeps the value loaded earlier.
                    consentManager.setConsent(ConsentSettings.EMPTY, -10, now);
                    current = null;
                }
                else if(TextUtils.isEmpty(ctx.getAppIdentity().getGoogleAppId()) && launchParams != null) {
                    Bundle launchConsent = launchParams.r;
                    if(launchConsent != null && preferences.canOverwrite(30)) {
                        current = ConsentSettings.fromBundle(launchConsent);
                        // A launch bundle that parses to EMPTY counts as no consent, so source
                        // stays 100 and nothing is written.
                        if(!current.equals(ConsentSettings.EMPTY)) {
                            source = 30;
                        }
                        else {
                            current = null;
                        }
                    }
                    else {
                        current = null;
                    }
                }
                else {
                    current = null;
                }

                // After the write, storedConsent is replaced so applyConsent uses the new settings
                // rather than the ones loaded before.
                if(current != null) {
                    MeasurementContext.ensureComponent(consentManager);
                    consentManager.setConsent(current, source, now);
                    storedConsent = current;
                }

                MeasurementContext.ensureComponent(consentManager);
                consentManager.applyConsent(storedConsent);

                FirstOpenStore firstOpenTime = preferences.firstOpenTime;
                // First open time is written only when the store reads 0, and it takes this
                // context's start time.
                if(firstOpenTime.get() == 0L) {
                    MeasurementContext.ensureReady(mainLogger);
                    Long firstOpen = now;
                    mainLogger.verbose.logValue(firstOpen, "Persisting first open");
                    firstOpenTime.set(now);
                }

                MeasurementContext.ensureComponent(consentManager);
                ConsentState consentState = consentManager.consentState;
                // Pending state is cleared only when both hasPending and shouldReset return true.
                if(consentState.hasPending() && consentState.shouldReset()) {
                    PreferenceStore statePreferences = consentState.measurement.preferences;
                    MeasurementContext.ensureInitialized(statePreferences);
                    statePreferences.pendingState.set(null);
                }

                // With uploading impossible and measurement enabled, missing permissions and
                // components are logged before the final disabled message; with measurement
                // disabled nothing is logged, and in both cases the startup flag is still set at
                // the end.
                if(!ctx.isUploadPossible()) {
                    if (ctx.isEnabled()) {
                        MeasurementContext.ensureInitialized(uploadHelper);
                        if(!uploadHelper.hasPermission("android.permission.INTERNET")) {
                            MeasurementContext.ensureReady(mainLogger);
                            mainLogger.error.log("App is missing INTERNET permission");
                        }
                        if(!uploadHelper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementContext.ensureReady(mainLogger);
                            mainLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = ctx.context;
                        // The receiver and service checks are skipped when the permission checker
                        // reports an exemption or the config skips the component check.
                        if(!PermissionChecker.get(context).isExempt() && !appConfig.skipsComponentCheck()) {
                            if(!UploadHelper.isReceiverEnabled(context)) {
                                MeasurementContext.ensureReady(mainLogger);
                                mainLogger.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if(!UploadHelper.isServiceEnabled(context)) {
                                MeasurementContext.ensureReady(mainLogger);
                                mainLogger.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementContext.ensureReady(mainLogger);
                        mainLogger.error.log("Uploading is not possible. App measurement disabled");
                    }
                }
                else {
                    MeasurementComponent component = uploadHelper;
                    boolean hasAppId;
                    // An app id counts as present when the google app id, or failing that the
                    // admob app id, is non-empty.
                    if(TextUtils.isEmpty(ctx.getAppIdentity().getGoogleAppId())) {
                        appIdentity = ctx.getAppIdentity();
                        appIdentity.checkInitialized();
                        String admobAppId = appIdentity.admobAppId;
                        hasAppId = !TextUtils.isEmpty(admobAppId);
                    }
                    else {
                        hasAppId = true;
                    }
                    StringPreference instanceIdPref = preferences.instanceIdPref;
                    if(hasAppId) {
                        MeasurementContext.ensureInitialized(component);
                        String gmpAppId = ctx.getAppIdentity().getGoogleAppId();
                        preferences.checkOnWorker();
                        String previousGmpAppId = preferences.getPrefs().getString("gmp_app_id", null);
                        AppIdentity checkedIdentity = ctx.getAppIdentity();
                        checkedIdentity.checkInitialized();
                        String admob = checkedIdentity.admobAppId;
                        preferences.checkOnWorker();
                        String previousAdmobAppId = preferences.getPrefs().getString("admob_app_id", null);
                        // The current ids are compared with those saved by an earlier start under
                        // gmp_app_id and admob_app_id.
                        boolean appIdChanged = UploadHelper.appIdsChanged(gmpAppId, previousGmpAppId, admob, previousAdmobAppId);
                        if(appIdChanged) {
                            MeasurementContext.ensureReady(mainLogger);
                            mainLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                            preferences.checkOnWorker();
                            preferences.checkOnWorker();
                            // measurement_enabled is the only preference kept across the wipe: it
                            // is read first, every preference is cleared, and it is written back
                            // only if it had been stored.
                            Boolean storedEnabled = null;
                            if(preferences.getPrefs().contains("measurement_enabled")) {
                                storedEnabled = preferences.getPrefs().getBoolean("measurement_enabled", true);
                            }
                            SharedPreferences.Editor editor = preferences.getPrefs().edit();
                            editor.clear();
                            editor.apply();
                            if(storedEnabled != null) {
                                preferences.checkOnWorker();
                                SharedPreferences.Editor enabledEditor = preferences.getPrefs().edit();
                                enabledEditor.putBoolean("measurement_enabled", storedEnabled.booleanValue());
                                enabledEditor.apply();
                            }

                            // Stored data is reset and the connection restarted so nothing tied to
                            // the old app id stays; first open is then reset to now and the
                            // instance id cleared.
                            ctx.getDataStore().resetData();
                            ctx.connection.stop();
                            ctx.connection.restart();

                            firstOpenTime.set(now);
                            instanceIdPref.set(null);
                        }

                        // The current ids are saved whenever an app id is present, changed or not,
                        // so the next start compares against them.
                        String newGmpAppId = ctx.getAppIdentity().getGoogleAppId();
                        preferences.checkOnWorker();
                        SharedPreferences.Editor gmpEditor = preferences.getPrefs().edit();
                        gmpEditor.putString("gmp_app_id", newGmpAppId);
                        gmpEditor.apply();
                        AppIdentity savedIdentity = ctx.getAppIdentity();
                        savedIdentity.checkInitialized();
                        String newAdmobAppId = savedIdentity.admobAppId;
                        preferences.checkOnWorker();
                        SharedPreferences.Editor admobEditor = preferences.getPrefs().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }

                    // Without analytics storage consent the instance id is cleared before it is
                    // read and handed to the consent manager.
                    if(!preferences.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        instanceIdPref.set(null);
                    }
                    MeasurementContext.ensureComponent(consentManager);
                    String appInstanceId = instanceIdPref.get();
                    consentManager.instanceIdRef.set(appInstanceId);
                    y4.m.l.b();
                    // When the flag is on and the remote-config class cannot be loaded, any stored
                    // rollouts are logged and cleared; if the class loads, they are left alone.
                    if(appConfig.isEnabled(null, FlagConstants.REMOTE_CONFIG_CHECK)) {
                        MeasurementContext.ensureInitialized(component);
                        try {
                            component.measurement.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        }
                        catch(ClassNotFoundException e) {
                            StringPreference rolloutsPref = preferences.rolloutsPref;
                            if(!TextUtils.isEmpty(rolloutsPref.get())) {
                                MeasurementContext.ensureReady(mainLogger);
                                mainLogger.internalWarning.log("Remote config removed with active feature rollouts");
                                rolloutsPref.set(null);
                            }
                        }
                    }

                    // With neither id present, startup stops here after setting the startup flag,
                    // so collection is not enabled and no request is sent.
                    if(TextUtils.isEmpty(ctx.getAppIdentity().getGoogleAppId())) {
                        appIdentity = ctx.getAppIdentity();
                        appIdentity.checkInitialized();
                        String admobAppId = appIdentity.admobAppId;
                        if(TextUtils.isEmpty(admobAppId)) {
                            preferences.startupFlag.set(true);
                            return;
                        }
                    }

                    boolean enabled = ctx.isEnabled();
                    SharedPreferences storedPrefs = preferences.prefs;
                    // A null preferences file is treated as having no deferred-collection setting.
                    boolean noDeferredSetting = storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection");
                    // Deferred collection is stored as the inverse of enabled, only when neither
                    // the preferences nor the config already define it; for example enabled true
                    // stores false.
                    if(noDeferredSetting && !appConfig.isDeferredCollectionSet()) {
                        preferences.setDeferredCollection(!enabled);
                    }
                    if(enabled) {
                        MeasurementContext.ensureComponent(consentManager);
                        consentManager.enableCollection();
                    }

                    MainThreadScheduler sched = ctx.scheduler;
                    MeasurementContext.ensureComponent(sched);
                    // The scheduler's timer task is cancelled before the connection work begins.
                    sched.timerTask.cancel();

                    ctx.getConnection().requestValue(new AtomicReference<>());

                    AppMeasurementConnection conn = ctx.getConnection();
                    Bundle savedBundle = preferences.savedBundle.get();
                    conn.checkOnWorker();
                    conn.checkInitialized();
                    // The request is built with false and posted, together with the saved bundle,
                    // as a SendBundleTask on the connection.
                    EventOptions options = conn.buildRequest(false);
                    conn.post(new SendBundleTask(conn, options, savedBundle));
                }

                // Reached after either upload branch; the early return above sets the same flag
                // itself before leaving.
                preferences.startupFlag.set(true);
                return;
            }
            // Queries the install referrer service for this package, passing the package name in a
            // bundle; a null response or any Exception is logged and not rethrown, and the
            // response is not kept here.
            case 2: {
                ReferrerConnection connection = (ReferrerConnection)this.target;
                InstallReferrerFetcher fetcher = connection.fetcher;
                InstallReferrerService referrerService = (InstallReferrerService) this.argument;
                MeasurementContext ctx = fetcher.measurement;
                StorageHelper storage = ctx.storage;
                MeasurementContext.ensureReady(storage);
                // The worker-thread check runs both before and after the remote call.
                storage.checkOnWorker();
                Bundle bundle = new Bundle();
                String packageName = connection.packageName;
                bundle.putString("package_name", packageName);
                try {
                    if(referrerService.h(bundle) == null) {
                        AppLogger logger = ctx.logger;
                        MeasurementContext.ensureReady(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                }
                catch(Exception e) {
                    AppLogger logger = ctx.logger;
                    MeasurementContext.ensureReady(logger);
                    String msg = e.getMessage();
                    logger.error.logValue(msg, "Exception occurred while retrieving the Install Referrer");
                }
                StorageHelper storageAfter = ctx.storage;
                MeasurementContext.ensureReady(storageAfter);
                storageAfter.checkOnWorker();
                return;
            }
            case 1: {
                DialogResult result = (DialogResult) this.argument;
                // The dialog result is handed to the dispatcher through the static dispatch
                // method.
                Dispatcher.dispatch((Dispatcher) this.target, result);
                return;
            }
            case 0: {
                onServiceConnected();
                return;
            }
            // Any type not matched above is treated as a failure notice; because the listener is
            // read and called under the holder's lock, a listener set to null under that same lock
            // is not called afterwards.
            default: {
                synchronized (((FailureListenerHolder) this.target).lock) {
                    OnFailureListener listener = ((FailureListenerHolder) this.target).listener;
                    if (listener != null) {
                        Exception exception = ((Task) this.argument).getException();
                        // checkNotNull throws when the task holds no exception, so this branch
                        // requires a failed task.
                        Preconditions.checkNotNull(exception);
                        listener.onFailure(exception);
                    }
                }
                return;
            }
        }
    }
}
