// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (not served): holds the native component once available.
package component;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentProxy {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
