// Stand-in for firebase-components' Component (not served): its dependencies and the event types it publishes.
package app.inject;

import java.util.Set;

public final class ComponentDefinition<T> {
    public final Set<Dependency> dependencies;
    public final Set<Class<?>> publishedEvents;

    public ComponentDefinition(Set<Dependency> dependencies, Set<Class<?>> publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }
}
