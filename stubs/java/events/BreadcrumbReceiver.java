// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (not served): keeps the registered breadcrumb handlers.
package events;

import app.breadcrumbs.BreadcrumbSink;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbReceiver {
    private final List<BreadcrumbSink> listeners = new ArrayList<>();

    public void register(BreadcrumbSink listener) {
        listeners.add(listener);
    }
}
