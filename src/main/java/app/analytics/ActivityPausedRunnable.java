/*
 * Runs when an activity pauses. It makes sure the owning scheduler and its main-thread handler are
 * ready, logs the pause time, and arms a delayed session-timeout check. The time read from the
 * wall clock at run time becomes the timeout runnable's start time, and the pause time passed in
 * becomes its end time. The runnable is stored in the session tracker's timeoutTask field before
 * it is posted. The retry worker is started last, and only when the config flags report enabled.
 */
package app.analytics;

import android.os.Handler;

import session.SessionTracker;

public final class ActivityPausedRunnable implements Runnable
{
    public final MainThreadScheduler owner;
    public final long timeMillis;

    public ActivityPausedRunnable(final MainThreadScheduler owner,
                                  final long timeMillis)
    {
        this.owner = owner;
        this.timeMillis = timeMillis;
    }

    @Override
    public void run()
    {
        final MainThreadScheduler owner = this.owner;
        // Both readiness calls run before anything is logged or posted, so later steps work
        // against a started owner.
        owner.ensureStarted();
        owner.initMainHandler();

        final MeasurementContext context =
                owner.context;
        final AppLogger logger = context.logger;
        MeasurementContext.ensureInitialized(logger);

        final long timeMillis = this.timeMillis;
        {
            final Long timeMillisObj = timeMillis;
            final String message = "Activity paused, time";
            logger.info.log(timeMillisObj, message);
        }

        // schedule the session timeout check two seconds from now
        {
            final SessionTracker timerTask =
                    owner.timerTask;
            final MainThreadScheduler scheduler =
                    (MainThreadScheduler)
                    timerTask.scheduler;

            final long nowMillis =
                    System.currentTimeMillis();

            // Argument order matters: the current clock value goes in as startTime and the pause
            // time as endTime.
            final SessionTimeoutRunnable runnable =
                    new SessionTimeoutRunnable(
                            timerTask, nowMillis, timeMillis);
            // The task is recorded on the tracker before posting, so the tracker holds the same
            // runnable the handler will run.
            timerTask.timeoutTask = runnable;

            final Handler handler =
                    scheduler.mainHandler;
            final long delayTimeMillis = 2000L;
            handler.postDelayed(runnable, delayTimeMillis);
        }

        final ConfigFlags configFlags =
                context.configFlags;
        final boolean enabled =
                configFlags.isEnabled();
        // When the flags are off, nothing happens after the timeout is armed.
        if (enabled)
        {
            owner.retryTask.worker.start();
        }
    }
}
