// Stand-in for Crashlytics' BreadcrumbHandler (not served): receives one breadcrumb.
package app.breadcrumbs;

public interface BreadcrumbSink {
    void handle(String breadcrumb);
}
