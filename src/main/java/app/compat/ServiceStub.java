package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder that serves as its own interface.
 */
public class ServiceStub extends Binder implements IInterface {

    /**
     * Returning this lets the same object be handed out both as the interface and as its binder.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

}
