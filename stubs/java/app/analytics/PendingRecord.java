// Stand-in for play-services-measurement's ConditionalUserPropertyParcel (zzai, not served).
package app.analytics;

public final class PendingRecord {
    public final String appId;
    public final String origin;
    public final UserPropertyValue property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final EventData timedOutEvent;
    public final long triggerTimeout;
    public final EventData triggeredEvent;
    public final long timeToLive;
    public final EventData expiredEvent;

    public PendingRecord(String appId, String origin, UserPropertyValue property, long creationTimestamp, boolean active,
                         String triggerEventName, EventData timedOutEvent, long triggerTimeout, EventData triggeredEvent,
                         long timeToLive, EventData expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
