package dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.F_2;

/**
 * Client-side proxy for ObjectWrapper, built only by Stub.asInterface.
 */
public final class RemoteObjectWrapper extends F_2 implements ObjectWrapper {
    public RemoteObjectWrapper(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
