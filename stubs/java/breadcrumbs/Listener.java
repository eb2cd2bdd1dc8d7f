// Stand-in for Crashlytics' BreadcrumbHandler (not served).
package breadcrumbs;

public interface Listener {
}
