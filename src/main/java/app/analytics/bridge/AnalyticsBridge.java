/*
 * Adapts AnalyticsApi onto a MeasurementClient by building one task object per call around the
 * client and its arguments, then handing it to the client's b. Query methods also pass a fresh
 * BlockingBundleReceiver, take a Bundle from its f with a different number per method, and convert
 * it with BlockingBundleReceiver.i. Write methods pass no receiver and read nothing back. Several
 * task classes serve two calls each, told apart by a trailing integer, so swapping those integers
 * swaps the operations.
 */
package app.analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.AdExposureOrEventIdTask;
import com.google.android.gms.internal.measurement.BlockingBundleReceiver;
import com.google.android.gms.internal.measurement.EndAdUnitExposureTask;
import com.google.android.gms.internal.measurement.GetConditionalUserPropertiesTask;
import com.google.android.gms.internal.measurement.GetCurrentScreenClassTask;
import com.google.android.gms.internal.measurement.GetMaxUserPropertiesTask;
import com.google.android.gms.internal.measurement.GetUserPropertiesTask;
import com.google.android.gms.internal.measurement.LogEventOrClearPropertyTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.ScreenNameOrGmpAppIdTask;
import com.google.android.gms.internal.measurement.e0;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.analytics.AnalyticsApi;

/**
 * Forwards analytics calls to the measurement service and waits a bounded time for each result.
 */
public final class AnalyticsBridge implements AnalyticsApi {

    /**
     * The client every task is built around and submitted to; it is final, so it is fixed at
     * construction.
     */
    public final MeasurementClient service;

    public AnalyticsBridge(MeasurementClient service) {
        this.service = service;
    }

    @Override
    public long generateEventId() {
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        service.b(new AdExposureOrEventIdTask(service, receiver, 1));
        // The reply is cast to Long, and a null result sends the call to the fallback below.
        Long id = (Long) BlockingBundleReceiver.i(receiver.f(500L), Long.class);
        if (id == null){
            // Fallback id: a Random seeded with nanoTime XOR wall-clock millis gives one long, and
            // the client's field d is pre-incremented and added. Two fallbacks drawing the same
            // seed still differ, for example nextLong 7 with d going 0 to 1 and then 1 to 2 gives
            // 8 and 9.
            return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++service.d;
        }
        return id;
    }

    @Override
    public void beginAdUnitExposure(String adUnitId) {
        // Same task type as generateEventId, but it is built with the ad unit id and 0 instead of
        // a receiver and 1.
        service.b(new AdExposureOrEventIdTask(service, adUnitId, 0));
    }

    @Override
    public Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        service.b(new GetUserPropertiesTask(service, origin, namePrefix, includeInternal, receiver));
        Bundle bundle = receiver.f(5000L);
        // A null or empty reply gives the immutable Collections.emptyMap(), while a non-empty
        // reply gives a mutable HashMap, even if every value is then filtered out.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        Map<String, Object> filteredMap = new HashMap<>(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only Double, Long and String values are kept, and Integer, Boolean, nested Bundle
            // and null values are dropped. For example {a=3L, b=true, c="x"} yields {a=3, c=x}.
            if (!(value instanceof Double || value instanceof Long || value instanceof String)) {
                continue;
            }
            filteredMap.put(key, value);
        }

        return filteredMap;
    }

    @Override
    public void endAdUnitExposure(String adUnitId){
        service.b(new EndAdUnitExposureTask(service, adUnitId, 0));
    }

    @Override
    public int getMaxUserProperties(String origin) {
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        service.b(new GetMaxUserPropertiesTask(service, origin, receiver));
        Integer number = (Integer) BlockingBundleReceiver.i(receiver.f(10000L), Integer.class);
        // A missing reply becomes 25 rather than null, so the int return never unboxes null.
        if (number == null){
            number = 25;
        }
        return number;
    }

    @Override
    public String getCachedAppInstanceId() {
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        // Shares task type e0 with setConditionalUserProperty, and only the trailing argument
        // differs (1 here, 0 there). No default is applied, so a null from i reaches the caller.
        service.b(new e0(service, receiver, 1));
        return (String) BlockingBundleReceiver.i(receiver.f(50L), String.class);
    }

    @Override
    public String getGmpAppId() {
        BlockingBundleReceiver receiver =  new BlockingBundleReceiver();
        // Paired with getCurrentScreenName through ScreenNameOrGmpAppIdTask: 1 here, 0 there.
        service.b(new ScreenNameOrGmpAppIdTask(service, receiver, 1));
        return (String) BlockingBundleReceiver.i(receiver.f(500L), String.class);
    }

    @Override
    public void setConditionalUserProperty(Bundle property) {
        service.b(new e0(service, property, 0));
    }

    @Override
    public String getCurrentScreenClass() {
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        service.b(new GetCurrentScreenClassTask(service, receiver));
        return (String) BlockingBundleReceiver.i(receiver.f(500L), String.class);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // Mode 0 of LogEventOrClearPropertyTask. clearConditionalUserProperty uses the same task
        // with 1 and its three arguments in the same slots.
        service.b(new LogEventOrClearPropertyTask(service, origin, name, params, 0));
    }

    @Override
    public void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        service.b(new LogEventOrClearPropertyTask(service, name, clearEventName, clearEventParams, 1));
    }


    @Override
    public String getCurrentScreenName(){

        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        service.b(new ScreenNameOrGmpAppIdTask(service, receiver, 0));
        return (String) BlockingBundleReceiver.i(receiver.f(500L), String.class);
    }

    @Override
    public List getConditionalUserProperties(String origin, String namePrefix) {

        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        service.b(new GetConditionalUserPropertiesTask(service, origin, namePrefix, receiver));
        // A null list becomes an immutable empty list so callers can iterate without a null check;
        // a non-null list is returned as i produced it.
        List list = (List) BlockingBundleReceiver.i(receiver.f(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

}
