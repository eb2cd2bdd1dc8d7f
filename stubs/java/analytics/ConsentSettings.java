// Stand-in for play-services-measurement's consent settings (zzjj, not served): ad and analytics storage, unset meaning granted.
package analytics;

import android.os.Bundle;

import java.util.Objects;

public final class ConsentSettings {
    public static final ConsentSettings EMPTY = new ConsentSettings(null, null);

    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        return new ConsentSettings(read(bundle, "ad_storage"), read(bundle, "analytics_storage"));
    }

    private static Boolean read(Bundle bundle, String key) {
        String value = bundle.getString(key);
        return value == null ? null : "granted".equals(value);
    }

    public boolean isGranted(ConsentType type) {
        Boolean value = type == ConsentType.ANALYTICS_STORAGE ? analyticsStorage : adStorage;
        return value == null || value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConsentSettings && Objects.equals(adStorage, ((ConsentSettings) o).adStorage)
                && Objects.equals(analyticsStorage, ((ConsentSettings) o).analyticsStorage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adStorage, analyticsStorage);
    }
}
