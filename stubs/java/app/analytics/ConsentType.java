// Stand-in for play-services-measurement's consent type (zzjj.zza, not served).
package app.analytics;

public enum ConsentType {
}
