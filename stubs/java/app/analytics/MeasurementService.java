// Stand-in for play-services-measurement's local store (zzal, not served): there is no database, so every read is empty.
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    public List<Object> fetch(String appId, String origin, String name) {
        return new ArrayList<>();
    }

    public List<Object> query(String appId, String origin, String name) {
        return new ArrayList<>();
    }

    public void resetData() {
    }
}
