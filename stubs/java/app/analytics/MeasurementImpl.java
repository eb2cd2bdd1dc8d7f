// Stand-in for play-services-measurement's client Scion implementation (zzli, not served): enabling and the event interceptor.
package app.analytics;

import interception.EventInterceptor;

public class MeasurementImpl {
    public final MeasurementContext context;
    public EventInterceptor eventInterceptor;

    public MeasurementImpl(MeasurementContext context) {
        this.context = context;
    }

    public void ensureStarted() {
    }

    public void checkMainThread() {
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        context.enabledOverride = enabled;
    }
}
