// Stand-in for play-services-measurement's engagement clock (not served): the last elapsed time seen.
package app.analytics;

public final class ElapsedTimeTracker {
    public long lastUpdate;

    public void update(long elapsedRealtime) {
        lastUpdate = elapsedRealtime;
    }
}
