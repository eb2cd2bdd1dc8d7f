// Stand-in for play-services-measurement's service client (obfuscated, not served): the bound service and its context.
package app.analytics;

import android.content.ComponentName;
import android.os.RemoteException;

public class ServiceClient {
    public volatile Service d;
    public ClientContext a;

    // After a call reached the service.
    public void r() {
    }

    // The service went away.
    public static void u(ServiceClient client, ComponentName name) {
        client.d = null;
    }

    // The measurement service interface.
    public interface Service {
        void w(AppMetadataParcel app) throws RemoteException;
    }
}
