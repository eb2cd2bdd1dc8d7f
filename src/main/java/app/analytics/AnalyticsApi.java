package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Analytics calls answered by the measurement service.
 */
public interface AnalyticsApi {
    long getSessionId();

    void setUserId(String id);

    Map getUserProperties(String origin, String namePrefix, boolean includeInternal);

    void resetUser(String id);

    int getMaxUserProperties(String origin);

    String getAppId();

    String getGmpAppId();

    void setDefaultEventParameters(Bundle parameters);

    String getCurrentScreenClass();

    void logEvent(String origin, String name, Bundle params);

    void logInternalEvent(String origin, String name, Bundle params);

    String getAppInstanceId();

    List getConditionalUserProperties(String origin, String namePrefix);
}
