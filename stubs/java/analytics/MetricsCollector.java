// Stand-in for play-services-measurement's metrics collector (not served): nothing to collect here.
package analytics;

import app.analytics.MeasurementContext;

public final class MetricsCollector {
    public final MeasurementContext measurement;

    public MetricsCollector(MeasurementContext measurement) {
        this.measurement = measurement;
    }

    public void start() {
    }
}
