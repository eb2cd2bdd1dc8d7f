// Stand-in for play-services-measurement's engagement timer (zzmr, not served): its owner and the delayed tick.
package app.analytics;

public final class ServiceRetryRunnable {
    public final TimedComponent component;
    public final DelayedRunnable worker;

    public ServiceRetryRunnable(MainThreadScheduler scheduler) {
        this.component = scheduler;
        this.worker = new DelayedTask(this, scheduler.measurement, 1);
    }

    public void handleElapsed(boolean foreground, boolean force, long elapsedRealtime) {
    }
}
