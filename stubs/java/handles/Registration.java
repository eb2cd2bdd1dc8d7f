// Stand-in for firebase-analytics' AnalyticsConnectorHandle (not served): what registering a listener gives back.
package handles;

public interface Registration {
}
