/*
 * Runs one of two option jobs on the owner's runtime, chosen by taskId. Id 0 starts the scheduler
 * and the runtime, requires a non-empty package name and registers the options. Any other id only
 * runs the thread check and dispatches the options.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceTask implements Runnable
{
    public final int taskId;

    public final EventTaskContext owner;
    public final EventOptions request;

    @Override
    public void run()
    {
        final EventOptions request;
        final EventTaskContext owner;

        switch (taskId)
        {
            case 0:
            {
                owner = this.owner;
                owner.runtime.checkMainThread();
                final AppRuntime runtime = owner.runtime;
                // The scheduler is started before the runtime, and both are started before the
                // package name is checked.
                runtime.getScheduler().ensureStarted();
                runtime.ensureStarted();
                request = this.request;
                // An empty or null package name throws here, before anything is registered.
                Preconditions.checkNotEmpty(
                        request.packageName);
                runtime.registerOptions(request);
                break;
            }
            default:
            {
                owner = this.owner;
                owner.runtime.checkMainThread();
                request = this.request;
                owner.runtime.dispatchOptions(request);
                break;
            }
        }
    }

    public ServiceTask(final EventTaskContext owner,
                       final EventOptions request,
                       final int taskId)
    {
        this.taskId = taskId;
        this.owner = owner;
        this.request = request;
    }
}
