// Stand-in for Crashlytics' DisabledBreadcrumbSource (not served): breadcrumbs are off, so a handler is not kept.
package h3;

import app.breadcrumbs.BreadcrumbProvider;
import app.breadcrumbs.BreadcrumbSink;

public final class DefaultStore implements BreadcrumbProvider {
    @Override
    public void registerHandler(BreadcrumbSink handler) {
    }
}
