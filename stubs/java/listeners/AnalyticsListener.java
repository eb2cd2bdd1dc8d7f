// Stand-in for Crashlytics' CrashlyticsAnalyticsListener (not served): where analytics events go once wired.
package listeners;

import events.BreadcrumbReceiver;
import timing.TimedListener;

public class AnalyticsListener {
    public BreadcrumbReceiver receiver;
    public TimedListener logger;
}
