// Stand-in for play-services-measurement's ad exposure reporter (zzb, not served): open ad units and start times; the engine's events are absent.
package app.analytics;

import androidx.collection.ArrayMap;

public class AdExposureTracker {
    public final MeasurementContext context;
    public final ArrayMap adUnitCounts = new ArrayMap();
    public final ArrayMap unitStarts = new ArrayMap();
    public long firstExposureTime;

    public AdExposureTracker(MeasurementContext context) {
        this.context = context;
    }

    public void ensureLoaded() {
    }

    public void recordUnitExposure(String adUnitId, long exposureTime, SessionData session) {
    }

    public void recordExposure(long exposureTime, SessionData session) {
    }
}
