// Stand-in for play-services-measurement's service-side runtime (obfuscated, not served): app metadata, conditional properties, queued work.
package app.analytics;

import measurement.ConditionalUserProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRuntime extends WorkerComponent {
    private final Map<String, AppMetadataParcel> apps = new HashMap<>();
    private final Map<ConditionalUserProperty, AppMetadataParcel> properties = new HashMap<>();
    public List<Runnable> p;

    public void c() {
    }

    public AppMetadataParcel y(String appId) {
        return apps.computeIfAbsent(appId, id -> new AppMetadataParcel());
    }

    // Clears a conditional user property.
    public void n(ConditionalUserProperty property, AppMetadataParcel app) {
        properties.remove(property);
    }

    // Sets a conditional user property.
    public void q(ConditionalUserProperty property, AppMetadataParcel app) {
        properties.put(property, app);
    }

    // Runs the queued work.
    public void t() {
        List<Runnable> pending = p;
        p = null;
        if (pending != null) {
            for (Runnable runnable : pending) {
                runnable.run();
            }
        }
    }
}
