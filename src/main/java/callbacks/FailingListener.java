/*
 * Supplies one shared event handler whose handle method throws rather than process any event it is
 * given.
 */
package callbacks;

import events.Event;
import events.EventHandler;

public final class FailingListener implements EventHandler {
    public static final FailingListener INSTANCE = new FailingListener();

    // Always fails with a NullPointerException.
    @Override
    public final void handle(Event event) {
        throw null;
    }
}
