// Stand-in for Crashlytics' AnalyticsDeferredProxy (not served): the breadcrumb handlers waiting for analytics, and the receiver and logger once it is there.
package analytics;

import app.breadcrumbs.BreadcrumbSink;
import events.BreadcrumbReceiver;
import timing.BlockingAnalyticsEventLogger;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsProxy {
    public final List<BreadcrumbSink> pendingListeners = new ArrayList<>();
    public volatile BreadcrumbReceiver receiver;
    public volatile BlockingAnalyticsEventLogger logger;
}
