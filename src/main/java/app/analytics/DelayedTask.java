/*
 * Scheduled work for the measurement code. The constructor passes the owner to DelayedRunnable,
 * and execute() casts target to whatever type kind selects. Callers must pair kind 0 with an
 * AppMeasurementConnection, kind 1 with a ServiceRetryRunnable and any other kind with an
 * UploadComponent, or the cast throws ClassCastException.
 */
package app.analytics;

import android.os.SystemClock;

// Runs one of three delayed jobs, chosen by kind, against the target.
public final class DelayedTask extends DelayedRunnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, DataSyncTask owner, int kind) {
        super(owner);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (kind) {
            // Drops an idle connection: disconnect runs only if the connection still reports being
            // connected, otherwise the task does nothing.
            case 0: {
                ((AppMeasurementConnection) this.target).checkThread();
                if (((AppMeasurementConnection) this.target).isConnected()) {
                    AppLogger appLogger = ((AppMeasurementConnection) this.target).measurement.logger;
                    MeasurementContext.verifyInitialized(appLogger);
                    appLogger.debug.log("Inactivity, disconnecting from the service");
                    ((AppMeasurementConnection) this.target).disconnect();
                    return;
                }
                return;
            }
            case 1: {
                ((ServiceRetryRunnable) this.target).component.checkThread();
                // The component is read before handleElapsed runs. The tracker then gets its own
                // elapsedRealtime reading, which can be slightly later than the one passed to
                // handleElapsed.
                TimedComponent component = ((ServiceRetryRunnable) this.target).component;
                ((ServiceRetryRunnable) this.target).handleElapsed(false, false, SystemClock.elapsedRealtime());
                MeasurementContext measurementContext = component.measurement;
                ElapsedTimeTracker tracker = measurementContext.getElapsedTimeTracker();
                tracker.update(SystemClock.elapsedRealtime());
                return;
            }
            default: {
                ((UploadComponent) this.target).ensureReady();
                AppLogger appLogger = ((UploadComponent) this.target).measurement.logger;
                MeasurementContext.verifyInitialized(appLogger);
                appLogger.debug.log("Starting upload from DelayedRunnable");
                ((UploadComponent) this.target).uploader.startUpload();
                return;
            }
        }
    }
}
