/*
 * After an upload request, asks the host service to stop for this startId. Only when that call
 * returns true does it log completion and hand the original intent to handleIntent. The wrapped
 * Service must implement MeasurementJobHost, or the cast fails.
 */
package app.analytics;

import android.content.Intent;

public final class ServiceStopRunnable implements Runnable
{
    public final ServiceHelper service;
    public final int startId;
    public final AppLogger logger;
    public final Intent intent;

    public ServiceStopRunnable(final ServiceHelper service,
                               final int startId,
                               final AppLogger logger,
                               final Intent intent)
    {
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public void run()
    {
        final MeasurementJobHost host =
                (MeasurementJobHost) service.service;
        if (host.stopServiceWithId(startId))
        {
            AppLogger logger = this.logger;
            logger.info.log(startId, "Local AppMeasurementService processed last upload request. StartId");
            // The completion line goes to a logger looked up again through the helper, not to the
            // one passed in.
            logger = service.getLogger();
            logger.info.log("Completed wakeful intent.");
            host.handleIntent(this.intent);
        }
    }
}
