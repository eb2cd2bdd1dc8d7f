// Stand-in for play-services-measurement's service-side runtime (obfuscated, not served): app metadata, conditional properties, queued work.
package app.analytics;

import measurement.ConditionalUserProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class I1_2 extends D0_2 {
    private final Map<String, R1_2> apps = new HashMap<>();
    private final Map<ConditionalUserProperty, R1_2> properties = new HashMap<>();
    public List<Runnable> p;

    public void c() {
    }

    public R1_2 y(String appId) {
        return apps.computeIfAbsent(appId, id -> new R1_2());
    }

    // Clears a conditional user property.
    public void n(ConditionalUserProperty property, R1_2 app) {
        properties.remove(property);
    }

    // Sets a conditional user property.
    public void q(ConditionalUserProperty property, R1_2 app) {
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
