// Stand-in for Crashlytics' BreadcrumbSource (not served): takes the handler that breadcrumbs go to.
package app.breadcrumbs;

public interface BreadcrumbProvider {
    void registerHandler(BreadcrumbSink handler);
}
