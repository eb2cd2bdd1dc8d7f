// Stand-in for play-services-measurement's delayed runnable (obfuscated, not served): when it is due, and its action.
package app.analytics;

public abstract class DelayedAction {
    public volatile long c;

    public abstract void b();
}
