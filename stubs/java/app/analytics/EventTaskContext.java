// Stand-in for play-services-measurement's service binder (zzjb, not served): its runtime, under both names the files use.
package app.analytics;

public class EventTaskContext {
    public final AppRuntime runtime;
    public final AppRuntime owner;

    public EventTaskContext(AppRuntime runtime) {
        this.runtime = runtime;
        this.owner = runtime;
    }
}
