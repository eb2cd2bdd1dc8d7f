// Stand-in for firebase-analytics' AnalyticsConnectorListener (not served).
package listeners;

public interface AnalyticsConnectorListener {
}
