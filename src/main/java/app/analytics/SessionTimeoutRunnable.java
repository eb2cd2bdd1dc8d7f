/*
 * Runs from the delayed post made when an activity pauses and hands the timeout work to
 * storage.post. The work is wrapped in an ActionWrapper with code 8 that carries this runnable
 * and, with it, its startTime and endTime. The storage helper is checked for initialization before
 * use.
 */
package app.analytics;

import actions.ActionWrapper;
import session.SessionTracker;

public final class SessionTimeoutRunnable implements Runnable
{
    public final SessionTracker owner;
    public final long startTime;
    public final long endTime;

    public SessionTimeoutRunnable(final SessionTracker owner,
                                  final long startTime,
                                  final long endTime)
    {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run()
    {
        final SessionTracker owner = this.owner;
        // The tracker's scheduler must be a MainThreadScheduler, or this cast fails.
        final MainThreadScheduler scheduler = (MainThreadScheduler) owner.scheduler;
        final MeasurementContext context = scheduler.context;
        final StorageHelper storage = context.storage;
        MeasurementContext.ensureInitialized(storage);

        final Runnable runnable = new ActionWrapper(8, this);
        storage.post(runnable);
    }
}
