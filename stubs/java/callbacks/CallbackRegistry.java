// Stand-in for play-services-base's DeferredLifecycleHelper (not served): a step run once the delegate is created.
package callbacks;

import android.os.Bundle;

public interface CallbackRegistry {
    interface Listener {
        void onCreate(Bundle bundle);
    }
}
