// Stand-in for play-services-measurement's config (zzah, not served): its flag reader, which has no overrides here.
package app.analytics;

public class ConfigFlags {
    public StringResolver reader = (appId, key) -> null;

    public boolean isEnabled() {
        return false;
    }
}
