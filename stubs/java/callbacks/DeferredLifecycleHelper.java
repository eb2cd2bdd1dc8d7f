// Stand-in for play-services-base's DeferredLifecycleHelper (not served): the lifecycle calls go to its delegate once it is created.
package callbacks;

import android.os.Bundle;

public class DeferredLifecycleHelper {
    public LifecycleDelegate delegate;

    /** LifecycleDelegate: takes the lifecycle calls. */
    public interface LifecycleDelegate {
        void onCreate(Bundle bundle);
    }
}
