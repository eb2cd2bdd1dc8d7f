// Stand-in for play-services-measurement's pending consent state (not served): nothing is ever pending here.
package analytics;

import app.analytics.MeasurementContext;

public final class ConsentState {
    public final MeasurementContext measurement;

    public ConsentState(MeasurementContext measurement) {
        this.measurement = measurement;
    }

    public boolean hasPending() {
        return false;
    }

    public boolean shouldReset() {
        return false;
    }
}
