// Stand-in for play-services-measurement's component host interface (zzjf, not served).
package app.analytics;

public interface DataSyncTask {
}
