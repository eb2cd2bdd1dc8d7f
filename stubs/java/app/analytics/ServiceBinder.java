// Stand-in for play-services-measurement's service binder (obfuscated, not served): the runtime it serves.
package app.analytics;

public class ServiceBinder {
    public ServiceRuntime a;
}
