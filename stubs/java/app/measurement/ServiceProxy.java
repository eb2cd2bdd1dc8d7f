// Stand-in for play-services-cloud-messaging's messenger wrapper (not served).
package app.measurement;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class ServiceProxy {
    public final Messenger messenger;

    public ServiceProxy(IBinder binder) throws RemoteException {
        this.messenger = new Messenger(binder);
    }
}
