// Stand-in for play-services-tasks' failure-listener holder (zzm, internal there).
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskHolder {
    public final Object lock = new Object();
    public OnFailureListener listener;

    public TaskHolder(OnFailureListener listener) {
        this.listener = listener;
    }
}
