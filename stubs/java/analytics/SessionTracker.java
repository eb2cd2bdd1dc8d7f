// Stand-in for play-services-measurement's session component (not served).
package analytics;

import app.analytics.MeasurementContext;

public final class SessionTracker {
    public final MeasurementContext measurement;

    public SessionTracker(MeasurementContext measurement) {
        this.measurement = measurement;
    }

    public void initialize() {
    }
}
