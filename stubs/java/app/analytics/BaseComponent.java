// Stand-in for play-services-measurement's component base (zzg, not served): its context, under both names, and its lifecycle checks.
package app.analytics;

public abstract class BaseComponent extends TimedComponent {
    public final MeasurementContext context;

    public BaseComponent(MeasurementContext context) {
        super(context);
        this.context = context;
    }

    public abstract boolean isDelayed();

    public void ensureLoaded() {
    }

    public void ensureStarted() {
    }
}
