// Stand-in for firebase-analytics' AnalyticsConnectorHandle (not served).
package handles;

public interface Handle {
}
