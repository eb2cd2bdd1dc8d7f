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
 * Runs one of several queued actions selected by type. The type fixes the runtime classes of
 * target and argument, and a wrong pairing fails with ClassCastException.
 */
public final class DispatchTask implements Runnable {
    /**
     * Payload for the action; its class depends on type.
     */
    public final Object argument;
    /**
     * Receiver of the action; its class depends on type.
     */
    public final Object target;
    /**
     * Selects the branch in run(). Values other than 0 to 10 fall to the failure-listener branch.
     */
    public final int type;

    public DispatchTask(int kind, Object target, Object argument, boolean extra) {
        this.type = kind;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(Object argument, Object target, int kind) {
        this.type = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Builds a type 2 task: an install referrer request over the given service.
     */
    public DispatchTask(ReferrerConnection target, InstallReferrerService service, ReferrerConnection unused) {
        this.type = 2;
        this.target = target;
        this.argument = service;
    }

    /**
     * Runs under the state lock. A null binder or a RemoteException reports failure with code 0.
     * Status 2 is set and work queued only after the proxy is built.
     */
    private void onServiceConnected() {
        ConnectionState state = (ConnectionState) this.argument;
        IBinder binder = (IBinder) this.target;

        synchronized (state) {
            if (binder == null) {
                state.fail(0, "Null service connection");
                return;
            }

            try {
                state.service = new ServiceProxy(binder);
            } catch (RemoteException re) {
                String msg = re.getMessage();
                state.fail(0, msg);
                return;
            }

            state.status = 2;
            state.owner.executor.execute(new ServiceRunnable(2, state));
        }
    }

    /**
     * Runs under the reference's monitor, as notify requires. The finally block wakes the waiter
     * even when the flag lookup throws.
     */
    private void setResultAndNotify() {
        AtomicReference atomicReference = (AtomicReference) this.argument;
        synchronized (atomicReference) {
            try {
                AtomicReference atomicReference2 = (AtomicReference) this.argument;
                ConsentManager consentManager = (ConsentManager) this.target;
                MeasurementContext measurementContext = consentManager.measurement;
                AppConfig config = measurementContext.config;
                AppIdentity appIdentity = measurementContext.getAppIdentity();
                String string = appIdentity.getPackageName();
                atomicReference2.set(config.getFlagValue(string, FlagConstants.CONFIG_LOOKUP));
            }
            finally {
                ((AtomicReference) this.argument).notify();
            }
        }
    }

    // The meaning of target and argument depends on the task type.
    @Override
    public final void run() {
        switch (this.type) {
            case 10: {
                ContinuationRunner continuationRunner = (ContinuationRunner)this.target;
                Task task;
                try {
                    task = (Task)continuationRunner.continuation.then((Task)this.argument);
                }
                catch (RuntimeExecutionException taskException) {
                    // A TaskException whose cause is an Exception is unwrapped so callers see the
                    // original exception. Any other cause keeps the wrapper.
                    if (taskException.getCause() instanceof Exception) {
                        Exception exception = (Exception)taskException.getCause();
                        continuationRunner.completion.setException(exception);
                        return;
                    }
                    RuntimeExecutionException taskException2 = taskException;
                    continuationRunner.completion.setException(taskException2);
                    return;
                }
                catch (Exception exception) {
                    continuationRunner.completion.setException(exception);
                    return;
                }
                // A null continuation result is reported as a failure instead of leaving the
                // completion unset.
                if (task == null) {
                    NullPointerException nullPointerException = new NullPointerException("Continuation returned null");
                    continuationRunner.onFailure(nullPointerException);
                    return;
                }
                // The runner listens for success, failure and cancellation on the direct executor,
                // so it completes on whichever thread finishes the task.
                DirectExecutor executor = DirectExecutor.INSTANCE;
                task.addOnSuccessListener(executor, continuationRunner);
                task.addOnFailureListener(executor, continuationRunner);
                task.addOnCanceledListener(executor, continuationRunner);
                return;
            }
            case 9: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService)this.target;
                UploadHelper u = service.a.uploadHelper;
                MeasurementContext.ensureInitialized(u);
                MeasurementContext measurementContext = service.a;
                // A null override counts as disabled.
                boolean enabled = measurementContext.enabledOverride != null && measurementContext.enabledOverride;
                u.sendBoolean((BundleReceiver)this.argument, enabled);
                return;
            }
            case 8: {
                EventOptions eventOptions = (EventOptions)this.argument;
                AppMeasurementConnection appMeasurementConnection = (AppMeasurementConnection)this.target;
                RemoteService remoteService = appMeasurementConnection.service;
                MeasurementContext measurementContext = appMeasurementConnection.measurement;
                // Without a connected service the consent settings are logged as lost, not queued.
                // afterSend runs only after a successful send.
                if (remoteService == null) {
                    AppLogger appLogger = measurementContext.logger;
                    MeasurementContext.ensureReady(appLogger);
                    appLogger.error.log("Failed to send consent settings to service");
                    return;
                }
                try {
                    remoteService.sendConsent(eventOptions);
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
                this.setResultAndNotify();
                return;
            }
            case 6: {
                ConsentManager consentManager = (ConsentManager)this.target;
                consentManager.checkOnWorker();
                consentManager.checkInitialized();
                Bundle bundle = (Bundle)this.argument;
                String string = bundle.getString("name");
                // The property name must be non-empty, or this check throws before any work is
                // done.
                Preconditions.checkNotEmpty(string);
                MeasurementContext measurementContext = consentManager.measurement;
                // When measurement is disabled, nothing is sent and only a verbose message is
                // logged.
                if (!measurementContext.isEnabled()) {
                    AppLogger appLogger = measurementContext.logger;
                    MeasurementContext.ensureReady(appLogger);
                    appLogger.verbose.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                // The cleared property has an empty origin and no value, so sending it removes the
                // conditional property.
                UserPropertyValue userPropertyValue = new UserPropertyValue(0L, null, string, "");
                EventData eventData;
                try {
                    UploadHelper u = measurementContext.uploadHelper;
                    MeasurementContext.ensureInitialized(u);
                    String string2 = bundle.getString("app_id");
                    String string3 = bundle.getString("expired_event_name");
                    Bundle bundle2 = bundle.getBundle("expired_event_params");
                    long creationTimestamp = bundle.getLong("creation_timestamp");
                    boolean expired = true;
                    eventData = u.createEvent(string2, string3, bundle2, "", creationTimestamp, expired);
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    return;
                }
                String string5 = bundle.getString("app_id");
                long creationTimestamp = bundle.getLong("creation_timestamp");
                boolean active = bundle.getBoolean("active");
                String string7 = bundle.getString("trigger_event_name");
                long triggerTimeout = bundle.getLong("trigger_timeout");
                long ttl = bundle.getLong("time_to_live");
                PendingRecord pendingRecord = new PendingRecord(string5, "", userPropertyValue, creationTimestamp, active, string7, null, triggerTimeout, null, ttl, eventData);
                measurementContext.getConnection().sendConditionalProperty(pendingRecord);
                return;
            }
            case 5: {
                ConsentManager consentManager = (ConsentManager)this.argument;
                AppIdentity appIdentity = consentManager.measurement.getAppIdentity();
                boolean changed = false;
                String string = appIdentity.currentValue;
                String newValue = (String)this.target;
                // A change is signalled only when an earlier value existed and differs. The first
                // assignment from null and an equal value do not notify.
                if (string != null && !string.equals(newValue)) {
                    changed = true;
                }
                appIdentity.currentValue = newValue;
                if (changed) consentManager.measurement.getAppIdentity().onValueChanged();
                return;
            }
            case 4: {
                EventTaskContext context = (EventTaskContext)this.target;
                // The owner is prepared before the options are processed.
                context.owner.prepare();
                EventOptions options = (EventOptions)this.argument;
                context.owner.process(options);
                return;
            }
            case 3: {
                // Brings up the measurement components, then reconciles stored consent and app ids.
                MeasurementContext ctx = (MeasurementContext) this.target;
                StorageHelper g = ctx.storage;
                MeasurementContext.ensureReady(g);
                g.checkOnWorker();
                AppConfig app_config = ctx.config;
                MetricsCollector mc = new MetricsCollector(ctx);
                mc.start();
                ctx.collector = mc;
                ServiceSettings service_settings = (ServiceSettings) this.argument;
                AppIdentity app_identity = new AppIdentity(ctx, service_settings.identityParam);
                app_identity.initialize();
                ctx.appIdentity = app_identity;
                SessionTracker tracker = new SessionTracker(ctx);
                tracker.initialize();
                ctx.sessionTracker = tracker;
                AppMeasurementConnection amc = new AppMeasurementConnection(ctx);
                amc.initialize();
                ctx.connection = amc;
                UploadHelper u_h = ctx.uploadHelper;
                // Each component guard throws when initialized twice, so this task type must run
                // at most once per MeasurementContext.
                if(u_h.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                u_h.checkOnWorker();
                SecureRandom rng = new SecureRandom();
                long rand = rng.nextLong();
                // A zero draw is retried once, and a warning is logged if the retry is also zero.
                if(rand == 0) {
                    rand = rng.nextLong();
                    if(rand == 0) {
                        AppLogger util_lg = u_h.measurement.logger;
                        MeasurementContext.ensureReady(util_lg);
                        util_lg.internalWarning.log("Utils falling back to Random for random id");
                    }
                }
                u_h.randomId.set(rand);
                MeasurementContext ctx2 = u_h.measurement;
                ctx2.markComponentInitialized();
                u_h.initialized = true;
                PreferenceStore ps = ctx.preferences;
                if(ps.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Opens the measurement preferences in private mode.
                ps.prefs = ps.measurement.context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                // This holds the state from before this launch: false only on the first run, after
                // which the flag is persisted as true.
                ps.hasBeenOpened = ps.prefs.getBoolean("has_been_opened", false);
                if(!ps.hasBeenOpened) {
                    SharedPreferences.Editor ed = ps.prefs.edit();
                    ed.putBoolean("has_been_opened", true);
                    ed.apply();
                }
                long min_session = ((Long) FlagConstants.SESSION_TIMER_DURATION.get(null)).longValue();
                // A negative flag value is clamped to zero.
                ps.sessionTimer = new SessionTimer(ps, Math.max(0L, min_session));
                ps.measurement.markComponentInitialized();
                ps.initialized = true;
                AppIdentity ai = ctx.appIdentity;
                if (ai.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementContext ac = ai.measurement;
                Context ctx_ = ac.context;
                String app_id = ac.resourcePackage;
                String pkg_name = ctx_.getPackageName();
                Context app_ctx = ac.context;
                PackageManager pm = app_ctx.getPackageManager();
                AppLogger lg = ac.logger;
                // Integer.MIN_VALUE stands for an unknown version code whenever package info
                // cannot be read.
                int inst_ver = -2147483648;
                String inst_name = "unknown";
                String ver = "Unknown";
                if(pm == null) {
                    MeasurementContext.ensureReady(lg);
                    LogMessage id_msg = AppLogger.wrapId(pkg_name);
                    lg.error.logValue(id_msg, "PackageManager is null, app identity information might be inaccurate. appId");
                    inst_ver = -2147483648;
                }
                else {
                    try {
                        // If this throws, the installer stays "unknown". A null result becomes
                        // "manual_install", and "com.android.vending" becomes an empty string.
                        inst_name = pm.getInstallerPackageName(pkg_name);
                    }
                    catch(IllegalArgumentException e) {
                        MeasurementContext.ensureReady(lg);
                        LogMessage id_msg = AppLogger.wrapId(pkg_name);
                        lg.error.logValue(id_msg, "Error retrieving app installer package name. appId");
                    }
                    if(inst_name == null) {
                        inst_name = "manual_install";
                    }
                    else if("com.android.vending".equals(inst_name)) {
                        inst_name = "";
                    }
                    // The label is only used in the error log below. On NameNotFoundException the
                    // version name stays "Unknown".
                    String app_label = "Unknown";
                    try {
                        PackageInfo info = pm.getPackageInfo(app_ctx.getPackageName(), 0);
                        if(info != null) {
                            CharSequence label = pm.getApplicationLabel(info.applicationInfo);
                            if(TextUtils.isEmpty(label)) {
                                app_label = "Unknown";
                            }
                            else {
                                app_label = label.toString();
                            }
                            ver = info.versionName;
                            inst_ver = info.versionCode;
                        }
                    }
                    catch(PackageManager.NameNotFoundException e) {
                        MeasurementContext.ensureReady(lg);
                        LogMessage id_msg = AppLogger.wrapId(pkg_name);
                        lg.error.logValues(id_msg, "Error retrieving package info. appId, appName", app_label);
                        inst_ver = -2147483648;
                    }
                }
                ai.packageName = pkg_name;
                ai.installerPackage = inst_name;
                ai.versionName = ver;
                ai.versionCode = inst_ver;
                ai.creationTime = 0L;
                String as = ac.customAppId;
                boolean am_src = (!TextUtils.isEmpty(as)) && "am".equals(ac.appIdOrigin);
                int app_collection = ac.getCollectionStatus();
                // Status 0 means enabled and 1 to 7 name specific reasons. Any other value is
                // logged as denied storage consent. Here the status only selects log lines and the
                // enabled message below.
                if(app_collection != 0) {
                    if(app_collection != 1) {
                        if(app_collection != 2) {
                            if (app_collection == 3) {
                                MeasurementContext.ensureReady(lg);
                                lg.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                            } else if (app_collection == 4) {
                                MeasurementContext.ensureReady(lg);
                                lg.info.log("App measurement disabled via the manifest");
                            } else if (app_collection == 5) {
                                MeasurementContext.ensureReady(lg);
                                lg.verbose.log("App measurement disabled via the init parameters");
                            } else if (app_collection == 6) {
                                MeasurementContext.ensureReady(lg);
                                lg.warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                            } else if (app_collection == 7) {
                                MeasurementContext.ensureReady(lg);
                                lg.info.log("App measurement disabled via the global data collection setting");
                            } else {
                                MeasurementContext.ensureReady(lg);
                                lg.info.log("App measurement disabled due to denied storage consent");
                            }
                        }
                        else {
                            MeasurementContext.ensureReady(lg);
                            lg.verbose.log("App measurement deactivated via the init parameters");
                        }
                    }
                    else {
                        MeasurementContext.ensureReady(lg);
                        lg.info.log("App measurement deactivated via the manifest");
                    }
                }
                else {
                    MeasurementContext.ensureReady(lg);
                    lg.verbose.log("App measurement collection enabled");
                }
                ai.googleAppId = "";
                ai.admobAppId = "";
                // The custom app id becomes the AdMob id only when its origin is "am". A non-empty
                // Google app id overwrites it with the resource lookup, which may be null.
                if(am_src) {
                    ai.admobAppId = as;
                }
                try {
                    String gapi = AppIdResolver.resolve(app_ctx, app_id);
                    if(TextUtils.isEmpty(gapi)) {
                        gapi = "";
                    }
                    ai.googleAppId = gapi;
                    if(!TextUtils.isEmpty(gapi)) {
                        Resources res = app_ctx.getResources();
                        // The resource is looked up in the package named by the resource package,
                        // or in the resolved package when that is empty.
                        int id = res.getIdentifier("admob_app_id", "string", TextUtils.isEmpty(app_id) ? PackageUtils.resolve(app_ctx) : app_id);
                        String ads_app_id = null;
                        if(id != 0) {
                            try {
                                ads_app_id = res.getString(id);
                            }
                            catch(Resources.NotFoundException e) {
                                ads_app_id = null;
                            }
                        }
                        ai.admobAppId = ads_app_id;
                    }
                    if(app_collection == 0) {
                        MeasurementContext.ensureReady(lg);
                        lg.verbose.logValues(ai.packageName, "App measurement enabled for app package, google app id", TextUtils.isEmpty(ai.googleAppId) ? ai.admobAppId : ai.googleAppId);
                    }
                }
                catch(IllegalStateException e) {
                    MeasurementContext.ensureReady(lg);
                    LogMessage id_msg = AppLogger.wrapId(pkg_name);
                    lg.error.logValues(id_msg, "Fetching Google App Id failed with exception. appId", e);
                }
                ai.safelistedEvents = null;
                AppConfig cfg = ac.config;
                String key = "analytics.safelisted_events";
                Preconditions.checkNotEmpty(key);
                BaseBundle bundle = cfg.getMetadata();
                MeasurementContext cfg_ctx = cfg.measurement;
                Integer id2 = null;
                if(bundle == null) {
                    AppLogger cfg_lg = cfg_ctx.logger;
                    MeasurementContext.ensureReady(cfg_lg);
                    cfg_lg.error.log("Failed to load metadata: Metadata bundle is null");
                }
                else if(bundle.containsKey("analytics.safelisted_events")) {
                    // The metadata value is a string-array resource id. A missing bundle or key
                    // leaves the safelist null.
                    id2 = bundle.getInt("analytics.safelisted_events");
                }
                List lst = null;
                if(id2 == null) {
                    lst = null;
                }
                else {
                    try {
                        String[] arr = cfg_ctx.context.getResources().getStringArray(id2.intValue());
                        if(arr == null) {
                            lst = null;
                        }
                        else {
                            lst = Arrays.asList(arr);
                        }
                    }
                    catch (Resources.NotFoundException e) {
                        AppLogger cfg_lg = cfg_ctx.logger;
                        MeasurementContext.ensureReady(cfg_lg);
                        cfg_lg.error.logValue(e, "Failed to load string array from metadata: resource not found");
                        lst = null;
                    }
                }
                if(lst != null) {
                    if(lst.isEmpty()) {
                        MeasurementContext.ensureReady(lg);
                        lg.warning.log("Safelisted event list is empty. Ignoring");
                    }
                    else {
                        // One invalid name discards the whole list rather than just that entry. An
                        // empty list is ignored with a warning.
                        boolean valid = true;
                        Iterator it = lst.iterator();
                        while(it.hasNext()) {
                            String ev_name = (String) it.next();
                            UploadHelper ev_check = ac.uploadHelper;
                            MeasurementContext.ensureInitialized(ev_check);
                            if(ev_check.isValidName("safelisted event", ev_name)) {
                                continue;
                            }
                            valid = false;
                            break;
                        }
                        if(valid) {
                            ai.safelistedEvents = lst;
                        }
                    }
                }
                // Without a PackageManager the device check is skipped and recorded as 0.
                if(pm == null) {
                    ai.deviceCheckResult = 0;
                }
                else {
                    ai.deviceCheckResult = InstantApps.isInstantApp(app_ctx) ? 1 : 0;
                }

                ac.markComponentInitialized();
                ai.initialized = true;

                AppLogger lg_main = ctx.logger;
                MeasurementContext.ensureReady(lg_main);
                app_config.getMeasurementVersion();
                LogWriter info_log = lg_main.info;
                info_log.logValue(64000L, "App measurement initialized, version");
                MeasurementContext.ensureReady(lg_main);
                info_log.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String dbg_app = app_identity.getPackageName();
                // The debug hint is shown only without a custom app id. It compares the system
                // property with the package name, and a null name prints as "null".
                if(TextUtils.isEmpty(ctx.customAppId)) {
                    boolean is_dbg = TextUtils.isEmpty(dbg_app) ? false : ctx2.config.getProperty("debug.firebase.analytics.app").equals(dbg_app);
                    if(is_dbg) {
                        MeasurementContext.ensureReady(lg_main);
                        info_log.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    }
                    else {
                        MeasurementContext.ensureReady(lg_main);
                        String msg = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ";
                        String s = String.valueOf(dbg_app);
                        info_log.log(msg.concat(s));
                    }
                }

                MeasurementContext.ensureReady(lg_main);
                lg_main.debug.log("Debug-level message logging enabled");

                int maybe_initialized = ctx.expectedComponents;
                AtomicInteger count = ctx.initializedComponents;
                // A mismatch between expected and initialized components is only logged, and
                // startup continues with started set to true.
                if(maybe_initialized != count.get()) {
                    MeasurementContext.ensureReady(lg_main);
                    Integer cur = ctx.expectedComponents;
                    Integer t = count.get();
                    lg_main.error.logValues(cur, "Not all components initialized", t);
                }
                ctx.started = true;

                // Launch parameters supply consent only when no Google app id is configured.
                InitializationParams intent = service_settings.launchParams;

                StorageHelper g3 = ctx.storage;
                MeasurementContext.ensureReady(g3);
                g3.checkOnWorker();
                MeasurementContext.ensureInitialized(ps);
                ConsentSettings stored_consent = ps.getConsent();
                ps.checkOnWorker();
                SharedPreferences prefs = ps.getPrefs();
                int source = 100;
                // A missing "consent_source" reads as 100. That value matches none of the reset
                // sources tested below.
                int stored_source = prefs.getInt("consent_source", 100);
                Boolean allow_ad = app_config.getMetadataBoolean("google_analytics_default_allow_ad_storage");
                Boolean allow_an = app_config.getMetadataBoolean("google_analytics_default_allow_analytics_storage");
                long now = ctx.startTime;
                ConsentManager consent_mgr = ctx.consentManager;
                ConsentSettings current;
                // Consent precedence is: manifest defaults first, recorded as source -10, when
                // either flag is set and the store accepts source -10. Otherwise stored consent
                // from sources 0, 10, 30 or 40 is reset to EMPTY when a Google app id exists.
                // Otherwise, with no Google app id, non-empty launch-parameter consent is used at
                // source 30.
                if((allow_ad != null || allow_an != null) && ps.canOverwrite(-10)) {
                    current = new ConsentSettings(allow_ad, allow_an);
                    source = -10;
                }
                else if(!TextUtils.isEmpty(ctx.getAppIdentity().getGoogleAppId()) && (stored_source == 0 || stored_source == 30 || stored_source == 10 || stored_source == 30 || stored_source == 30 || stored_source == 40)) {
                    MeasurementContext.ensureComponent(consent_mgr);
                    consent_mgr.setConsent(ConsentSettings.EMPTY, -10, now);
                    current = null;
                }
                else if(TextUtils.isEmpty(ctx.getAppIdentity().getGoogleAppId()) && intent != null) {
                    Bundle intent_settings = intent.r;
                    if(intent_settings != null && ps.canOverwrite(30)) {
                        current = ConsentSettings.fromBundle(intent_settings);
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

                // Only a newly chosen setting is written back. Otherwise the stored consent read
                // above is applied unchanged.
                if(current != null) {
                    MeasurementContext.ensureComponent(consent_mgr);
                    consent_mgr.setConsent(current, source, now);
                    stored_consent = current;
                }

                MeasurementContext.ensureComponent(consent_mgr);
                consent_mgr.applyConsent(stored_consent);

                FirstOpenStore ff_fst = ps.firstOpenTime;
                // Zero means no first-open time is stored yet, so an existing value is never
                // overwritten here.
                if(ff_fst.get() == 0L) {
                    MeasurementContext.ensureReady(lg_main);
                    Long first_open = now;
                    lg_main.verbose.logValue(first_open, "Persisting first open");
                    ff_fst.set(now);
                }

                MeasurementContext.ensureComponent(consent_mgr);
                ConsentState cs = consent_mgr.consentState;
                // The pending consent state is dropped only when one exists and the state asks for
                // a reset.
                if(cs.hasPending() && cs.shouldReset()) {
                    PreferenceStore ps_ = cs.measurement.preferences;
                    MeasurementContext.ensureInitialized(ps_);
                    ps_.pendingState.set(null);
                }

                // When upload is impossible, the diagnostics below are logged only if measurement
                // is enabled. Startup is still marked done at the end.
                if(!ctx.isUploadPossible()) {
                    if (ctx.isEnabled()) {
                        MeasurementContext.ensureInitialized(u_h);
                        if(!u_h.hasPermission("android.permission.INTERNET")) {
                            MeasurementContext.ensureReady(lg_main);
                            lg_main.error.log("App is missing INTERNET permission");
                        }
                        if(!u_h.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementContext.ensureReady(lg_main);
                            lg_main.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context app = ctx.context;
                        if(!PermissionChecker.get(app).isExempt() && !app_config.skipsComponentCheck()) {
                            if(!UploadHelper.isReceiverEnabled(app)) {
                                MeasurementContext.ensureReady(lg_main);
                                lg_main.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if(!UploadHelper.isServiceEnabled(app)) {
                                MeasurementContext.ensureReady(lg_main);
                                lg_main.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementContext.ensureReady(lg_main);
                        lg_main.error.log("Uploading is not possible. App measurement disabled");
                    }
                }
                else {
                    MeasurementComponent component = u_h;
                    boolean app_id_ok;
                    if(TextUtils.isEmpty(ctx.getAppIdentity().getGoogleAppId())) {
                        app_identity = ctx.getAppIdentity();
                        app_identity.checkInitialized();
                        String client_id = app_identity.admobAppId;
                        app_id_ok = !TextUtils.isEmpty(client_id);
                    }
                    else {
                        app_id_ok = true;
                    }
                    // This preference holds the app instance id cleared on an app id change or
                    // denied storage.
                    StringPreference instance_pref = ps.instanceIdPref;
                    if(app_id_ok) {
                        MeasurementContext.ensureInitialized(component);
                        String gmp_id = ctx.getAppIdentity().getGoogleAppId();
                        ps.checkOnWorker();
                        String prev = ps.getPrefs().getString("gmp_app_id", null);
                        AppIdentity ai2 = ctx.getAppIdentity();
                        ai2.checkInitialized();
                        String admob = ai2.admobAppId;
                        ps.checkOnWorker();
                        String prev_admob = ps.getPrefs().getString("admob_app_id", null);
                        boolean changed_app = UploadHelper.appIdsChanged(gmp_id, prev, admob, prev_admob);
                        // When an app id changes, every preference is cleared except
                        // "measurement_enabled", which is read first and rewritten. Data and the
                        // connection are reset, first-open time restarts at now, and the instance
                        // id is dropped.
                        if(changed_app) {
                            MeasurementContext.ensureReady(lg_main);
                            lg_main.info.log("Rechecking which service to use due to a GMP App Id change");
                            ps.checkOnWorker();
                            ps.checkOnWorker();
                            Boolean stored_enabled = null;
                            if(ps.getPrefs().contains("measurement_enabled")) {
                                stored_enabled = ps.getPrefs().getBoolean("measurement_enabled", true);
                            }
                            SharedPreferences.Editor ed = ps.getPrefs().edit();
                            ed.clear();
                            ed.apply();
                            if(stored_enabled != null) {
                                ps.checkOnWorker();
                                SharedPreferences.Editor ed2 = ps.getPrefs().edit();
                                ed2.putBoolean("measurement_enabled", stored_enabled.booleanValue());
                                ed2.apply();
                            }

                            ctx.getDataStore().resetData();
                            ctx.connection.stop();
                            ctx.connection.restart();

                            ff_fst.set(now);
                            instance_pref.set(null);
                        }

                        // Both ids are written on every run with an app id, so the next launch
                        // compares against this launch's values.
                        String app_id2 = ctx.getAppIdentity().getGoogleAppId();
                        ps.checkOnWorker();
                        SharedPreferences.Editor ed3 = ps.getPrefs().edit();
                        ed3.putString("gmp_app_id", app_id2);
                        ed3.apply();
                        AppIdentity ai3 = ctx.getAppIdentity();
                        ai3.checkInitialized();
                        String admob2 = ai3.admobAppId;
                        ps.checkOnWorker();
                        SharedPreferences.Editor ed4 = ps.getPrefs().edit();
                        ed4.putString("admob_app_id", admob2);
                        ed4.apply();
                    }

                    // The instance id is cleared before it is published to the consent manager, so
                    // a denied analytics storage never exposes the old id.
                    if(!ps.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        instance_pref.set(null);
                    }
                    MeasurementContext.ensureComponent(consent_mgr);
                    String app_instance_id = instance_pref.get();
                    consent_mgr.instanceIdRef.set(app_instance_id);
                    y4.m.l.b();
                    if(app_config.isEnabled(null, FlagConstants.REMOTE_CONFIG_CHECK)) {
                        MeasurementContext.ensureInitialized(component);
                        try {
                            // The class is only probed. A missing class with a non-empty rollouts
                            // preference means rollouts were left active, so that preference is
                            // cleared.
                            component.measurement.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        }
                        catch(ClassNotFoundException e) {
                            StringPreference rcv = ps.rolloutsPref;
                            if(!TextUtils.isEmpty(rcv.get())) {
                                MeasurementContext.ensureReady(lg_main);
                                lg_main.internalWarning.log("Remote config removed with active feature rollouts");
                                rcv.set(null);
                            }
                        }
                    }

                    // With neither a Google nor an AdMob app id, startup is marked done here.
                    // Deferred collection, collection enabling and the initial request are all
                    // skipped.
                    if(TextUtils.isEmpty(ctx.getAppIdentity().getGoogleAppId())) {
                        app_identity = ctx.getAppIdentity();
                        app_identity.checkInitialized();
                        String cid = app_identity.admobAppId;
                        if(TextUtils.isEmpty(cid)) {
                            ps.startupFlag.set(true);
                            return;
                        }
                    }

                    boolean enabled = ctx.isEnabled();
                    SharedPreferences pref_read = ps.prefs;
                    // The deferred flag is written only when neither the stored key nor the
                    // manifest setting exists. It then holds the inverse of the enabled state.
                    boolean no_deferred = pref_read == null ? true : !pref_read.contains("deferred_analytics_collection");
                    if(no_deferred && !app_config.isDeferredCollectionSet()) {
                        ps.setDeferredCollection(!enabled);
                    }
                    if(enabled) {
                        MeasurementContext.ensureComponent(consent_mgr);
                        consent_mgr.enableCollection();
                    }

                    MainThreadScheduler sched = ctx.scheduler;
                    MeasurementContext.ensureComponent(sched);
                    // Any pending main-thread timer is cancelled before the initial request is
                    // sent.
                    sched.timerTask.cancel();

                    ctx.getConnection().requestValue(new AtomicReference<>());

                    AppMeasurementConnection conn = ctx.getConnection();
                    // The saved bundle goes out with the first request, which is built after the
                    // worker and initialization checks.
                    Bundle bundle2 = ps.savedBundle.get();
                    conn.checkOnWorker();
                    conn.checkInitialized();
                    EventOptions opts = conn.buildRequest(false);
                    conn.post(new SendBundleTask(conn, opts, bundle2));
                }

                ps.startupFlag.set(true);
                return;
            }
            case 2: {
                // Builds a request carrying this package's name for the install referrer service.
                // A null reply or any exception is logged rather than rethrown.
                ReferrerConnection connection = (ReferrerConnection)this.target;
                InstallReferrerFetcher fetcher = connection.fetcher;
                InstallReferrerService k2 = (InstallReferrerService) this.argument;
                MeasurementContext ctx = fetcher.measurement;
                StorageHelper g = ctx.storage;
                MeasurementContext.ensureReady(g);
                g.checkOnWorker();
                Bundle bundle = new Bundle();
                String s = connection.packageName;
                bundle.putString("package_name", s);
                try {
                    if(k2.h(bundle) == null) {
                        AppLogger lg = ctx.logger;
                        MeasurementContext.ensureReady(lg);
                        lg.error.log("Install Referrer Service returned a null response");
                    }
                }
                catch(Exception e) {
                    AppLogger lg = ctx.logger;
                    MeasurementContext.ensureReady(lg);
                    String msg = e.getMessage();
                    lg.error.logValue(msg, "Exception occurred while retrieving the Install Referrer");
                }
                StorageHelper g2 = ctx.storage;
                MeasurementContext.ensureReady(g2);
                g2.checkOnWorker();
                return;
            }
            case 1: {
                DialogResult result = (DialogResult) this.argument;
                Dispatcher.dispatch((Dispatcher) this.target, result);
                return;
            }
            case 0: {
                onServiceConnected();
                return;
            }
            default: {
                // Any other type is a failure notification. The listener is read under the
                // holder's lock and may be null, in which case nothing happens. The task's
                // exception must be non-null.
                synchronized (((FailureListenerHolder) this.target).lock) {
                    OnFailureListener listener = ((FailureListenerHolder) this.target).listener;
                    if (listener != null) {
                        Exception exception = ((Task) this.argument).getException();
                        Preconditions.checkNotNull(exception);
                        listener.onFailure(exception);
                    }
                }
                return;
            }
        }
    }
}
