/*
 * Hooks that ServiceStopRunnable calls on a service it casts to this type.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface MeasurementJobHost
{
    void handleIntent(final Intent intent);

    boolean stopServiceWithId(final int startId);

    void onJobStarted(final JobParameters parameters);
}
