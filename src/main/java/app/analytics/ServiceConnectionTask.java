/*
 * Runs one of several small jobs chosen by taskType, each of which reads target and argument as
 * different types. Types 0 to 2 update consent, read a string flag into a waiting AtomicReference,
 * or toggle measurement. Types 3 to 5 work with the bound remote service: reset its data, send the
 * current screen, or record a new connection. Type 6 installs an event interceptor, and types 7
 * and 8 run task continuations. Any other type runs a Callable into a CompletableTask. The creator
 * must pair each taskType with matching target and argument types, or run fails with
 * ClassCastException.
 */
package app.analytics;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import interception.EventInterceptor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import tasks.CompletableTask;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Continuation;
import tasks.ContinuationTask;
import callbacks.DirectExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceConnectionTask implements Runnable
{
    /**
     * Selects the branch in run. Any value outside 0 to 8 takes the Callable branch.
     */
    public final int taskType;

    /**
     * Receiver of the job; its runtime type depends on taskType.
     */
    public final Object target;

    /**
     * Payload of the job; its runtime type also depends on taskType.
     */
    public final Object argument;

    public ServiceConnectionTask(final Object target, final Object argument, final int taskType)
    {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    // Stores the newly bound remote service unless one is already connected.
    private void connectService()
    {
        // Clearing the connecting flag and installing the service happen together under the
        // holder's own monitor.
        synchronized ((ServiceConnectionHolder) target)
        {
            ((ServiceConnectionHolder) target).connecting = false;
            // If a connection already exists it is kept, and the service in argument is not
            // stored.
            if (!((ServiceConnectionHolder) target).connection.isConnected())
            {
                final String message = "Connected to service";
                final AppMeasurementConnection connection =
                        ((ServiceConnectionHolder) target).connection;

                AppLogger logger = connection.context.logger;
                MeasurementContext.ensureInitialized(logger);
                logger.info.log(message);

                final RemoteService service = (RemoteService) argument;
                connection.checkMainThread();
                // The field is set first, then pending calls are flushed, then a check is
                // scheduled.
                connection.remoteService = service;
                connection.flushPendingCalls();
                connection.scheduleCheck();
            }
        }
    }

    @Override
    public void run()
    {
        switch (taskType)
        {
            // Consent update: target is an EventTaskContext and argument an EventOptions whose
            // package name must not be empty.
            case 0 ->
            {
                final EventTaskContext context = (EventTaskContext) target;
                context.runtime.checkMainThread();

                final AppRuntime runtime = context.runtime;
                runtime.getScheduler().ensureStarted();
                runtime.ensureStarted();

                final EventOptions options = (EventOptions) argument;
                Preconditions.checkNotEmpty(options.packageName);
                final ConsentSettings consent =
                        ConsentSettings.fromMap(options.consent);

                final String packageName = options.packageName;
                // The previous consent is read before setConsent replaces it, so the comparison
                // below sees the old value.
                final ConsentSettings prevConsent = runtime.getConsent(packageName);
                runtime.getLogger().info.log(
                        packageName,
                        "Setting consent, package, consent",
                        consent);

                runtime.setConsent(packageName, consent);

                final ConsentType[] emptyConsentTypesArr = new ConsentType[0];
                // Only the consent types present in the new settings are compared, and the options
                // are applied again only if one of them differs from before.
                final ConsentType[] consentTypesArr =
                        consent.map.keySet().toArray(emptyConsentTypesArr);
                final boolean hasChanged =
                        consent.hasChanged(prevConsent, consentTypesArr);
                if (hasChanged)
                {
                    runtime.applyOptions(options);
                }
            }
            // Flag read: the result is stored under the reference's monitor, and notify runs in
            // finally, so a thread waiting on this reference is woken even when resolving throws.
            case 1 ->
            {
                AtomicReference atomicReference = (AtomicReference) argument;
                synchronized (atomicReference)
                {
                    try
                    {
                        MeasurementImpl impl = (MeasurementImpl) target;

                        MeasurementContext context = impl.context;
                        ConfigFlags configFlags = context.configFlags;
                        MeasurementSettings settings = context.getSettings();
                        StringFlag flag;
                        Object value;
                        String valueStr;
                        String appId = settings.getAppId();

                        flag = FlagConstants.APP_STRING_FLAG;
                        // With no app id, the flag's value is derived from null; otherwise it
                        // comes from the config reader's value for this app id and flag key.
                        if (appId == null)
                        {
                            valueStr = (String) flag.get(null);
                            atomicReference.set(valueStr);
                        } else {
                            value = configFlags.reader.resolve(appId, flag.key);
                            valueStr = (String) flag.get(value);
                            atomicReference.set(valueStr);
                        }
                    }
                    finally
                    {
                        atomicReference.notify();
                    }
                }
            }
            // Measurement toggle: target is a MeasurementImpl and argument the Boolean to apply.
            // The second argument is always true here.
            case 2 ->
            {
                final MeasurementImpl impl = (MeasurementImpl) target;
                final Boolean enable = (Boolean) argument;
                impl.setMeasurementEnabled(enable, true);
            }
            // Data reset: with no service bound it only logs an error. Otherwise it calls
            // resetData and flushes pending calls whether or not the remote call threw.
            case 3 ->
            {
                final EventOptions options = (EventOptions) argument;

                final AppMeasurementConnection connection = (AppMeasurementConnection) target;
                RemoteService service = connection.remoteService;
                AppLogger logger;

                MeasurementContext context = connection.context;
                if (service == null)
                {
                    logger = context.logger;

                    MeasurementContext.ensureInitialized(logger);

                    logger.error.log("Failed to reset data on the service: not connected to service");
                } else {
                    try
                    {
                        service.resetData(options);
                    }
                    catch (RemoteException e)
                    {
                        logger = context.logger;
                        MeasurementContext.ensureInitialized(logger);

                        final String errorMessage = "Failed to reset data on the service: remote exception";
                        logger.error.log(e, errorMessage);
                    }
                    connection.flushPendingCalls();
                }
            }
            // Current screen: with no service bound it only logs. A null SessionData sends
            // timestamp 0 and null names. Pending calls are flushed only after a send that does
            // not throw.
            case 4 ->
            {
                AppMeasurementConnection connection = (AppMeasurementConnection) target;
                RemoteService service = connection.remoteService;
                AppLogger logger;

                MeasurementContext context = connection.context;
                if (service == null)
                {
                    logger = context.logger;
                    MeasurementContext.ensureInitialized(logger);

                    final String errorMessage = "Failed to send current screen to service";
                    logger.error.log(errorMessage);
                } else {
                    try
                    {
                        final SessionData sessionData = (SessionData) argument;
                        if (sessionData == null)
                        {
                            service.setCurrentScreen(0L, null, null, context.context.getPackageName());
                        } else {
                            final String screenClass = sessionData.screenClass;
                            final String screenName = sessionData.screenName;
                            final long timestamp = sessionData.timestamp;
                            final String packageName = context.context.getPackageName();
                            service.setCurrentScreen(timestamp, screenClass, screenName, packageName);
                        }
                        connection.flushPendingCalls();
                    }
                    catch (RemoteException e)
                    {
                        logger = context.logger;
                        MeasurementContext.ensureInitialized(logger);

                        final String errorMessage = "Failed to send current screen to the service";
                        logger.error.log(e, errorMessage);
                    }
                }

            }
            // New connection: target is the ServiceConnectionHolder and argument the bound
            // RemoteService.
            case 5 ->
                connectService();
            // Interceptor install: setting the same interceptor again is allowed, and so is
            // replacing none. For example, current null and new A passes, current A and new A
            // passes, but current A and new B throws IllegalStateException.
            case 6 ->
            {
                final AppMeasurementDynamiteService dynamiteService =
                        (AppMeasurementDynamiteService) target;
                final EventInterceptor interceptor = (EventInterceptor) argument;
                final MeasurementImpl impl = dynamiteService.a.measurementImpl;
                MeasurementContext.checkHolder(impl);

                impl.ensureStarted();
                impl.checkMainThread();

                final EventInterceptor current = impl.eventInterceptor;
                if (interceptor != current)
                {
                    Preconditions.checkState(current == null, "EventInterceptor already set.");
                }
                impl.eventInterceptor = interceptor;
            }
            // Continuation: a cancelled source task cancels the result. Otherwise the
            // continuation's return value completes the result, or the exception it throws fails
            // it.
            case 7 ->
            {
                final Task task = (Task) argument;
                final ContinuationTask parent = (ContinuationTask) target;
                if (task.isCanceled())
                {
                    parent.completion.setCancelled();
                } else {
                    Object continuationResult;
                    try
                    {
                        final Continuation continuation = (Continuation) parent.continuation;
                        continuationResult = continuation.then(task);
                    }
                    catch (RuntimeExecutionException e)
                    {
                        // RuntimeExecutionException wraps the source task's failure. The cause is
                        // reported when it is an Exception; otherwise the wrapper itself is
                        // reported.
                        if (e.getCause() instanceof Exception) {
                            parent.completion.setError((Exception) e.getCause());
                        } else {
                            parent.completion.setError(e);
                        }
                        return;
                    }
                    catch (Exception e)
                    {
                        parent.completion.setError(e);
                        return;
                    }
                    parent.completion.setResult(continuationResult);
                }
            }
            // Success continuation: getResult runs first, so a failed source surfaces as
            // RuntimeExecutionException and a cancelled one as CancellationException before the
            // continuation runs.
            case 8 ->
            {
                ContinuationTask parent = (ContinuationTask) target;
                Task nextTask;
                try
                {
                    final SuccessContinuation continuation = (SuccessContinuation) parent.continuation;
                    final Task task = (Task) argument;
                    final Object taskResult = task.getResult();
                    nextTask = continuation.then(taskResult);
                }
                catch (RuntimeExecutionException e)
                {
                    if (e.getCause() instanceof Exception)
                    {
                        parent.fail((Exception) e.getCause());
                    } else {
                        parent.fail(e);
                    }
                    return;
                }
                catch (CancellationException e)
                {
                    parent.cancel();
                    return;
                }
                catch (Exception e)
                {
                    parent.fail(e);
                    return;
                }
                // A null task from the continuation fails the parent instead of being chained.
                if (nextTask == null)
                {
                    parent.fail(new NullPointerException("Continuation returned null"));
                } else {
                    final DirectExecutor executor = DirectExecutor.INSTANCE;
                    // The parent is registered for success, failure and cancellation of the
                    // returned task, so whichever outcome occurs completes the parent.
                    nextTask.addOnSuccessListener(executor, parent);
                    nextTask.addOnFailureListener(executor, parent);
                    nextTask.addOnCanceledListener(executor, parent);
                }
            }
            // Callable branch: exceptions go to setError as they are, while Errors and other
            // Throwables are first wrapped in a RuntimeException.
            default -> // case 9
            {
                final CompletableTask completionSource =
                        (CompletableTask) argument;
                try
                {
                    final Callable task = (Callable) target;
                    final Object result = task.call();
                    completionSource.setResult(result);
                }
                catch (Exception e)
                {
                    completionSource.setError(e);
                }
                catch (Throwable e)
                {
                    RuntimeException asException = new RuntimeException(e);
                    completionSource.setError(asException);
                }
            }
        }

    }

    /**
     * Shortcut for the Callable branch. It fixes taskType at 9 and stores the arguments where the
     * default branch casts them: the completion source in argument, the Callable in target.
     */
    public ServiceConnectionTask(final CompletableTask completionSource, final Callable task)
    {
        taskType = 9;
        argument = completionSource;
        target = task;
    }
}
