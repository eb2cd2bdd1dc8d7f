// Stand-in for play-services-measurement's consent settings (zzjj, not served): consent per type; the parsed string sets none here.
package app.analytics;

import java.util.EnumMap;
import java.util.Objects;

public final class ConsentSettings {
    public final EnumMap<ConsentType, Boolean> map = new EnumMap<>(ConsentType.class);

    public static ConsentSettings fromMap(String consent) {
        return new ConsentSettings();
    }

    public boolean hasChanged(ConsentSettings previous, ConsentType[] types) {
        for (ConsentType type : types) {
            if (previous == null || !Objects.equals(map.get(type), previous.map.get(type))) {
                return true;
            }
        }
        return false;
    }
}
