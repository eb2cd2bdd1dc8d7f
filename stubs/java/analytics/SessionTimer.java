// Stand-in for play-services-measurement's session timer preference (not served): the minimum session duration.
package analytics;

public final class SessionTimer {
    public final PreferenceStore store;
    public final long minimumDuration;

    public SessionTimer(PreferenceStore store, long minimumDuration) {
        this.store = store;
        this.minimumDuration = minimumDuration;
    }
}
