// Stand-in for Crashlytics' UnavailableAnalyticsEventLogger (an R8-merged lambda, not served): logs nothing.
package a2;

import app.callback.Dispatcher;

public final class DefaultDispatcher implements Dispatcher {
    public final int kind;

    public DefaultDispatcher(int kind) {
        this.kind = kind;
    }
}
