/*
 * Groups event logging with a Bundle of parameters, ad unit exposure, user and conditional user
 * property access, and lookups of identifiers and the current screen under one interface for
 * callers.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Analytics calls answered by the measurement service.
 */
public interface AnalyticsApi {
    long generateEventId();

    void beginAdUnitExposure(String adUnitId);

    /**
     * Map and List come back raw, so callers get untyped entries and must cast them.
     */
    Map getUserProperties(String origin, String namePrefix, boolean includeInternal);

    void endAdUnitExposure(String adUnitId);

    int getMaxUserProperties(String origin);

    String getCachedAppInstanceId();

    String getGmpAppId();

    void setConditionalUserProperty(Bundle property);

    String getCurrentScreenClass();

    void logEvent(String origin, String name, Bundle params);

    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams);

    String getCurrentScreenName();

    List getConditionalUserProperties(String origin, String namePrefix);
}
