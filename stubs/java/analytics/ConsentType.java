// Stand-in for play-services-measurement's consent type (zzjj.zza, not served).
package analytics;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
