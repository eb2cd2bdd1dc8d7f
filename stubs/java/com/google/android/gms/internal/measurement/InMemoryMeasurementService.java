// Stand-in for the measurement service behind IMeasurementDynamiteService (not served): keeps what it is given in memory.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InMemoryMeasurementService {
    /**
     * Events only pile up in this list; the real service stores them on disk and uploads them.
     */
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final Set<String> adUnits = new HashSet<>();
    private final String appInstanceId;
    private final String gmpAppId;
    private final int maxUserProperties;
    private String screenName;
    private String screenClass;
    private long lastEventId;

    public InMemoryMeasurementService(String appInstanceId, String gmpAppId, int maxUserProperties) {
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.maxUserProperties = maxUserProperties;
    }

    /** A new name past the limit is dropped; a known one is overwritten. */
    public void setUserProperty(String name, Object value) {
        if (userProperties.containsKey(name) || userProperties.size() < maxUserProperties) {
            userProperties.put(name, value);
        }
    }

    public void setCurrentScreen(String name, String screenClass) {
        this.screenName = name;
        this.screenClass = screenClass;
    }

    void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
    }

    void setConditionalUserProperty(Bundle property) {
        clearConditionalUserProperty(property.getString("name"), null, null);
        conditionalProperties.add(property);
    }

    /**
     * The clear event name and params are ignored, so no event is logged, unlike the real service,
     * which can log that event on clearing.
     */
    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        conditionalProperties.removeIf(property -> property.getString("name").equals(name));
    }

    void getConditionalUserProperties(String origin, String namePrefix, BlockingBundleReceiver receiver) {
        ArrayList<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if ((origin == null || origin.equals(property.getString("origin"))) && startsWith(property.getString("name"), namePrefix)) {
                found.add(property);
            }
        }
        Bundle answer = new Bundle();
        answer.putParcelableArrayList("r", found);
        receiver.a(answer);
    }

    /** Names starting with "_" are internal. */
    void getUserProperties(String origin, String namePrefix, boolean includeInternal, BlockingBundleReceiver receiver) {
        Bundle answer = new Bundle();
        for (Map.Entry<String, Object> property : userProperties.entrySet()) {
            String name = property.getKey();
            Object value = property.getValue();
            if (!startsWith(name, namePrefix) || (!includeInternal && name.startsWith("_"))) {
                continue;
            }
            if (value instanceof Long) {
                answer.putLong(name, (Long) value);
            } else if (value instanceof Double) {
                answer.putDouble(name, (Double) value);
            } else if (value instanceof String) {
                answer.putString(name, (String) value);
            }
        }
        receiver.a(answer);
    }

    void getMaxUserProperties(String origin, BlockingBundleReceiver receiver) {
        Bundle answer = new Bundle();
        answer.putInt("r", maxUserProperties);
        receiver.a(answer);
    }

    void generateEventId(BlockingBundleReceiver receiver) {
        Bundle answer = new Bundle();
        answer.putLong("r", ++lastEventId);
        receiver.a(answer);
    }

    void beginAdUnitExposure(String adUnitId) {
        adUnits.add(adUnitId);
    }

    void endAdUnitExposure(String adUnitId) {
        adUnits.remove(adUnitId);
    }

    void getCachedAppInstanceId(BlockingBundleReceiver receiver) {
        answer(receiver, appInstanceId);
    }

    void getGmpAppId(BlockingBundleReceiver receiver) {
        answer(receiver, gmpAppId);
    }

    void getCurrentScreenName(BlockingBundleReceiver receiver) {
        answer(receiver, screenName);
    }

    void getCurrentScreenClass(BlockingBundleReceiver receiver) {
        answer(receiver, screenClass);
    }

    private static void answer(BlockingBundleReceiver receiver, String value) {
        Bundle answer = new Bundle();
        answer.putString("r", value);
        receiver.a(answer);
    }

    private static boolean startsWith(String name, String prefix) {
        return prefix == null || name.startsWith(prefix);
    }
}
