// Stand-in for firebase-analytics' AnalyticsConnector (not served).
package connector;

import handles.Registration;
import listeners.AnalyticsListener;

public interface AnalyticsConnector {
    Registration registerAnalyticsConnectorListener(String origin, AnalyticsListener listener);
}
