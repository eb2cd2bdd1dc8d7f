// Stand-in for Crashlytics' DisabledBreadcrumbSource (not served): breadcrumbs are off, so a handler is not kept.
package app.breadcrumbs;

public final class DisabledBreadcrumbProvider implements BreadcrumbProvider {
    @Override
    public void registerHandler(BreadcrumbSink handler) {
    }
}
