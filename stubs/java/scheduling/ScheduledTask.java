// Stand-in for play-services-measurement's session timer under a second name (not served): the same timer, cancellable.
package scheduling;

import app.analytics.MainThreadScheduler;

import session.SessionTracker;

public final class ScheduledTask extends SessionTracker {
    public ScheduledTask(MainThreadScheduler scheduler) {
        super(scheduler);
    }

    public void cancel() {
        MainThreadScheduler scheduler = (MainThreadScheduler) this.scheduler;
        if (timeoutTask != null && scheduler.mainHandler != null) {
            scheduler.mainHandler.removeCallbacks(timeoutTask);
        }
    }
}
