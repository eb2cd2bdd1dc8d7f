/*
 * Declares three operations keyed by a message id: sending a request that returns a Registration,
 * dispatching a named event with a Bundle, and signalling closure.
 */
package callbacks;

import android.os.Bundle;

import handles.Registration;
import listeners.AnalyticsConnectorListener;

public interface JsBridge {
    Registration sendRequest(String messageId, AnalyticsConnectorListener request);

    void dispatchEvent(String messageId, String eventName, Bundle data);

    void notifyClosed(String messageId);
}
