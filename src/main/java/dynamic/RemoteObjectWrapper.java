/*
 * The proxy that asInterface returns for binders without a local ObjectWrapper; it adds nothing to
 * BaseProxy.
 */
package dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class RemoteObjectWrapper extends BaseProxy implements ObjectWrapper {
    public RemoteObjectWrapper(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
