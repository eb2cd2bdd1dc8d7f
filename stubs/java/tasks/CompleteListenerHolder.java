// Stand-in for play-services-tasks' completion-listener holder (internal there): its lock and listener.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public class CompleteListenerHolder {
    public final Object lock = new Object();
    public OnCompleteListener listener;
}
