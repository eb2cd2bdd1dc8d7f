// Stand-in for a library task holder (not served): the signal that cancels its running work.
package scheduling;

import android.os.CancellationSignal;

public class TaskHolder {
    public final CancellationSignal signal = new CancellationSignal();
}
