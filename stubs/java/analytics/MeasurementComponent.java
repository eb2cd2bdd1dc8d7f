// Stand-in for play-services-measurement's component base (zzjd, not served): its context and whether it was initialized.
package analytics;

import app.analytics.MeasurementContext;

public class MeasurementComponent {
    public final MeasurementContext measurement;
    public boolean initialized;

    public MeasurementComponent(MeasurementContext measurement) {
        this.measurement = measurement;
    }
}
