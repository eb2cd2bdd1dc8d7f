/*
 * Gets the shared MeasurementContext for the wrapped service, passing null for the other two
 * arguments, and returns its logger after an initialization check. The lookup is repeated on every
 * call.
 */
package app.analytics;

import android.app.Service;

public final class ServiceHelper
{
    public final Service service;

    public ServiceHelper(final Service service)
    {
        this.service = service;
    }

    public AppLogger getLogger()
    {
        final MeasurementContext context =
                MeasurementContext.getInstance(service, null, null);
        final AppLogger logger = context.logger;
        MeasurementContext.ensureInitialized(logger);
        return logger;
    }
}
