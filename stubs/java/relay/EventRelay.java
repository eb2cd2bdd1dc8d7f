// Stand-in for play-services-base's DeferredLifecycleHelper (not served): the lifecycle calls go to its delegate.
package relay;

import callbacks.CallbackRegistry;

public class EventRelay {
    public CallbackRegistry.Listener delegate;
}
