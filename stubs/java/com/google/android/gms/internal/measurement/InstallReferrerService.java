// Stand-in for the Install Referrer service proxy (IGetInstallReferrerService, not served): one request, one reply.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface InstallReferrerService {
    Bundle h(Bundle request) throws RemoteException;
}
