// Stand-in for play-services-tasks' failure-listener holder (zzm, internal there).
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListenerHolder {
    public final Object lock = new Object();
    public OnFailureListener listener;

    public FailureListenerHolder(OnFailureListener listener) {
        this.listener = listener;
    }
}
