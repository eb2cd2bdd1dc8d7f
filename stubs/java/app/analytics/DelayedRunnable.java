// Stand-in for play-services-measurement's DelayedRunnable (zzaw, not served): start() runs execute() on the main looper.
package app.analytics;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedRunnable {
    public final DataSyncTask owner;

    public DelayedRunnable(DataSyncTask owner) {
        this.owner = owner;
    }

    public abstract void execute();

    public void start() {
        new Handler(Looper.getMainLooper()).post(this::execute);
    }
}
