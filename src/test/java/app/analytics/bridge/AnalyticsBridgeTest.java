/*
 * Tests AnalyticsBridge against an in-memory measurement service that the fields build again for
 * each test method. The first test logs an event through the bridge and finds it in the service's
 * stored events. The second sets user properties directly on the service and reads them back
 * through the bridge. The third builds a bridge over a client with a null service and checks the
 * values it falls back to.
 */
package app.analytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.InMemoryMeasurementService;
import com.google.android.gms.internal.measurement.MeasurementClient;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    private final InMemoryMeasurementService service = new InMemoryMeasurementService("instance-1", "1:gmp", 25);
    private final AnalyticsBridge bridge = new AnalyticsBridge(new MeasurementClient(service));

    @Test
    public void loggedEventReachesTheService() {
        Bundle params = new Bundle();
        params.putString("currency", "BDT");
        bridge.logEvent("app", "recharge", params);

        // the worker runs tasks in order, so the answer comes after the event is kept
        assertEquals("1:gmp", bridge.getGmpAppId());
        assertEquals("recharge", service.events.get(0).getString("name"));
        assertEquals("BDT", service.events.get(0).getBundle("params").getString("currency"));
    }

    @Test
    public void userPropertiesComeBackWithoutInternalOnes() {
        service.setUserProperty("level", 3L);
        service.setUserProperty("city", "Dhaka");
        service.setUserProperty("_fot", 1L);

        // The property _fot is set on the service but left out of this map, so getUserProperties
        // must drop that underscore-named entry.
        Map<String, Object> expected = new HashMap<>();
        expected.put("level", 3L);
        expected.put("city", "Dhaka");
        assertEquals(expected, bridge.getUserProperties("app", null, false));
    }

    @Test
    public void silentServiceGivesTheFallbacks() {
        MeasurementClient client = new MeasurementClient(null);
        AnalyticsBridge silent = new AnalyticsBridge(client);

        // One call is made on a client built over a null service; the assertions then check the
        // client's state and that no cached instance id is returned.
        silent.generateEventId();
        assertEquals(1, client.d);
        assertNull(silent.getCachedAppInstanceId());
    }
}
