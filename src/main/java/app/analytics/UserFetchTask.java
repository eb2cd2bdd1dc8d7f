/*
 * Wraps a fetch call so it can run as a Callable. When called, it runs the runtime's
 * checkMainThread, checks that the analytics service is initialized, and returns service.fetch for
 * the stored package name, name and params, passed in that order.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class UserFetchTask implements Callable
{
    public final EventTaskContext owner;
    public final String packageName;
    public final String name;
    public final String params;

    public UserFetchTask(final EventTaskContext owner,
                         final String packageName,
                         final String name,
                         final String params)
    {
        this.owner = owner;
        this.packageName = packageName;
        this.name = name;
        this.params = params;
    }

    @Override
    public Object call()
    {
        final EventTaskContext owner = this.owner;
        owner.runtime.checkMainThread();
        final MeasurementService service =
                owner.runtime.analyticsService;
        // The service check follows the thread check and comes before the service is used.
        AppRuntime.checkInitialized(service);
        final String packageName = this.packageName;
        final String name = this.name;
        final String params = this.params;
        return service.fetch(packageName, name, params);
    }
}
