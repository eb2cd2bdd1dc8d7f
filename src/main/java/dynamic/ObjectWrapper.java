/*
 * Declares a Binder interface under the IObjectWrapper descriptor, with a Stub base whose
 * asInterface turns an IBinder into an ObjectWrapper. A binder whose local interface is already an
 * ObjectWrapper is returned directly, and any other binder is wrapped in a RemoteObjectWrapper
 * proxy.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {

    public static abstract class Stub extends zzb implements ObjectWrapper {
        public static ObjectWrapper asInterface(IBinder iBinder) {
            // A null binder gives null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface =
                    iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            // Cross-process binders get a proxy; the trailing 1 is passed through to BaseProxy
            // unchanged.
            return new RemoteObjectWrapper(
                    iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
        }

        public Stub(String descriptor) {
            super(descriptor);
        }
    }
}
