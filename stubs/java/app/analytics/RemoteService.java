// Stand-in for play-services-measurement's IMeasurementService (zzgb, not served): the calls the files make on it.
package app.analytics;

import android.os.RemoteException;

import java.util.List;

public interface RemoteService {
    List<UserPropertyValue> getUserProperties(String appId, String filter, boolean includeInternal, EventOptions options) throws RemoteException;

    void resetData(EventOptions options) throws RemoteException;

    void setCurrentScreen(long id, String screenName, String screenClass, String packageName) throws RemoteException;

    void sendConsent(EventOptions options) throws RemoteException;
}
