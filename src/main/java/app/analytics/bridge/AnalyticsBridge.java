package app.analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.e0;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.y0_2;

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

    public final y0_2 service;

    public AnalyticsBridge(y0_2 service) {
        this.service = service;
    }

    @Override
    public long getSessionId() {
        O_2 mtime = new O_2();
        service.b(new j0_2(service, mtime, 1));
        Long id = (Long) O_2.i(mtime.f(500L), Long.class);
        if (id == null){
            return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++service.d;
        }
        return id;
    }

    @Override
    public void setUserId(String mas) {
        service.b(new j0_2(service, mas, 0));
    }

    @Override
    public Map getUserProperties(String package_name, String class_name, boolean roundx) {
        O_2 etime = new O_2();
        service.b(new o0_2(service, package_name, class_name, roundx, etime));
        Bundle bundle = etime.f(5000L);
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        Map<String, Object> filteredMap = new HashMap<>(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof Double || value instanceof Long || value instanceof String)) {
                continue;
            }
            filteredMap.put(key, value);
        }

        return filteredMap;
    }

    @Override
    public void resetUser(String package_name){
        service.b(new k0_2(service, package_name, 0));
    }

    @Override
    public int getMaxUserProperties(String mas) {
        O_2 etime = new O_2();
        service.b(new q0_2(service, mas, etime));
        Integer number = (Integer) O_2.i(etime.f(10000L), Integer.class);
        if (number == null){
            number = 25;
        }
        return number;
    }

    @Override
    public String getAppId() {
        O_2 etime = new O_2();
        service.b(new e0(service, etime, 1));
        return (String) O_2.i(etime.f(50L), String.class);
    }

    @Override
    public String getGmpAppId() {
        O_2 etime =  new O_2();
        service.b(new m0_2(service, etime, 1));
        return (String) O_2.i(etime.f(500L), String.class);
    }

    @Override
    public void setDefaultEventParameters(Bundle parca) {
        service.b(new e0(service, parca, 0));
    }

    @Override
    public String getCurrentScreenClass() {
        O_2 etime = new O_2();
        service.b(new n0_2(service, etime));
        return (String) O_2.i(etime.f(500L), String.class);
    }

    @Override
    public void logEvent(String package_name, String class_name, Bundle parca) {
        y0_2 service = this.service;
        service.b(new f0_2(service, package_name, class_name, parca, 0));
    }

    @Override
    public void logInternalEvent(String package_name, String class_name, Bundle parca) {
        y0_2 service = this.service;
        service.b(new f0_2(service, package_name, class_name, parca, 1));
    }


    @Override
    public String getAppInstanceId(){

        O_2 etime = new O_2();
        service.b(new m0_2(service, etime, 0));
        return (String) O_2.i(etime.f(500L), String.class);
    }

    @Override
    public List getConditionalUserProperties(String package_name, String class_name) {

        O_2 etime = new O_2();
        service.b(new g0_2(service, package_name, class_name, etime));
        List list = (List) O_2.i(etime.f(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

}
