// Stand-in for play-services-measurement's service client (obfuscated, not served): the bound service and its context.
package app.analytics;

import android.content.ComponentName;
import android.os.RemoteException;

public class o1_2 {
    public volatile Service d;
    public p0_2 a;

    // After a call reached the service.
    public void r() {
    }

    // The service went away.
    public static void u(o1_2 client, ComponentName name) {
        client.d = null;
    }

    // The measurement service interface.
    public interface Service {
        void w(R1_2 app) throws RemoteException;
    }
}
