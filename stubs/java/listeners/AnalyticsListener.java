// Stand-in for Crashlytics' CrashlyticsAnalyticsListener (not served): where analytics events go once wired.
package listeners;

import events.BreadcrumbReceiver;
import timing.BlockingAnalyticsEventLogger;

public class AnalyticsListener {
    public BreadcrumbReceiver receiver;
    public BlockingAnalyticsEventLogger logger;
}
