// Stand-in for play-services-measurement's component root (zzjc, not served): its context and thread check.
package app.analytics;

public class TimedComponent {
    public final MeasurementContext measurement;

    public TimedComponent(MeasurementContext measurement) {
        this.measurement = measurement;
    }

    public void checkThread() {
    }
}
