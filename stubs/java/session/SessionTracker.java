// Stand-in for play-services-measurement's session timer (zzmp, not served): the scheduler it posts on and its pending timeout check.
package session;

import app.analytics.BaseComponent;

public class SessionTracker {
    public final BaseComponent scheduler;
    public Runnable timeoutTask;

    public SessionTracker(BaseComponent scheduler) {
        this.scheduler = scheduler;
    }
}
