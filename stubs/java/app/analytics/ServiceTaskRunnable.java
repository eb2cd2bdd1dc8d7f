// Stand-in for play-services-measurement's session-manager upload task (not served).
package app.analytics;

public final class ServiceTaskRunnable {
    public final MainThreadScheduler scheduler;

    public ServiceTaskRunnable(MainThreadScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
