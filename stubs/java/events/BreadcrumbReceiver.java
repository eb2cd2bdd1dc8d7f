// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (not served): keeps the registered breadcrumb handlers.
package events;

import breadcrumbs.Listener;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbReceiver {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Listener listener) {
        listeners.add(listener);
    }
}
