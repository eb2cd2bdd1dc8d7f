/*
 * Sorts a component definition's dependency list into five allow sets, then checks each request
 * against the set for its kind before forwarding it to the wrapped ComponentContainer. For
 * example, declaring only Provider<Foo> lets getProvider(Foo.class) through but makes
 * get(Foo.class) throw. A Publisher request is allowed only when the definition publishes events,
 * and it returns the container's publisher inside a DependencyWrapper.
 */
package app.inject;

import components.Publisher;
import inject.Deferred;
import inject.Provider;
import scopes.ComponentScope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Scope that gives out only the dependencies declared in the component definition. Each request
 * kind has its own allow set, and an undeclared request throws DependencyException.
 */
public final class DependencyResolver extends ComponentScope {

    /**
     * Backing container that serves every request once its allow check passes.
     */
    public final ComponentContainer component;
    public final Set<Class<?>> allowedDependencies;
    public final Set<Class<?>> setTypes;
    public final Set<Class<?>> deferredTypes;
    public final Set<Class<?>> providerTypes;
    public final Set<Class<?>> providerSetTypes;

    public DependencyResolver(ComponentDefinition<?> definition, ComponentContainer component) {
        super(0);
        Set<Class<?>> allowedDependencies = new HashSet<>();
        Set<Class<?>> providerTypes = new HashSet<>();
        Set<Class<?>> deferredTypes = new HashSet<>();
        Set<Class<?>> setTypes = new HashSet<>();
        Set<Class<?>> providerSetTypes = new HashSet<>();

        // Kind 0 is a direct request, split by cardinality 2 into setTypes or allowedDependencies.
        // Kind 2 is deferred whatever its cardinality. Any other kind is a provider, again split
        // by cardinality 2, so kind 1 with cardinality 2 lands in providerSetTypes.
        for (Dependency dependency : definition.dependencies) {
            boolean direct = dependency.kind == 0;
            Class<?> klass = dependency.type;
            if (direct) {
                // allowed to be resolved upon request to the component scope object.
                if (dependency.cardinality == 2) {
                    setTypes.add(klass);
                } else {
                    allowedDependencies.add(klass);
                }
            } else if (dependency.kind == 2) {
                deferredTypes.add(klass);
            } else if (dependency.cardinality == 2) {
                providerSetTypes.add(klass);
            } else {
                providerTypes.add(klass);
            }
        }
        if (!definition.publishedEvents.isEmpty()) {
            // A non-empty event list also allows requesting the publisher.
            allowedDependencies.add(Publisher.class);
        }

        // Wrapped read-only after filling, so the sets cannot be changed through these public
        // fields after construction.
        this.allowedDependencies = Collections.unmodifiableSet(allowedDependencies);
        this.providerTypes = Collections.unmodifiableSet(providerTypes);
        this.deferredTypes = Collections.unmodifiableSet(deferredTypes);
        this.setTypes = Collections.unmodifiableSet(setTypes);
        this.providerSetTypes = Collections.unmodifiableSet(providerSetTypes);
        this.component = component;
    }

    @Override
    public <T> T get(Class<T> klass) {
        if (!allowedDependencies.contains(klass)) {
            throw new DependencyException("Attempting to request an undeclared dependency "+klass+".");

        }
        Object instance = component.get(klass); // already an instance.
        // Compared with equals on the requested class, so only an exact Publisher.class request
        // gets the wrapper.
        if (klass.equals(Publisher.class)) {
            // Callers get a wrapper instead of the publisher itself.
            return (T) new DependencyWrapper((Publisher) instance);
        }
        return (T) instance;
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> klass) {
        // Checked only against providerTypes; a type declared as a provider of a set must be
        // requested through getSetProvider instead.
        if (!providerTypes.contains(klass)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<"+ klass+">.");
        }
        return component.getProvider(klass);
    }

    @Override
    public <T> Set<T> getSet(Class<T> klass) {
        if (!setTypes.contains(klass)) {
            throw new DependencyException("Attempting to request an undeclared dependency Set<"+ klass+">.");
        }
        return component.getSet(klass);
    }

    @Override
    public <T> Provider<Set<T>> getSetProvider(Class<T> klass) {
        if (!providerSetTypes.contains(klass)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<Set<"+ klass+">>.");
        }
        return component.getSetProvider(klass);
    }

    @Override
    public <T> Deferred<T> getDeferred(Class<T> klass) {
        if (!deferredTypes.contains(klass)) {
            throw new DependencyException("Attempting to request an undeclared dependency Deferred<"+klass+">.");
        }
        return component.getDeferred(klass);
    }

    /**
     * Holds the container's publisher in wrapped, and is what get(Publisher.class) hands out.
     */
    public static final class DependencyWrapper implements Publisher {

        public final Publisher wrapped;

        public DependencyWrapper(Publisher wrapped) {
            this.wrapped = wrapped;
        }

    }
}
