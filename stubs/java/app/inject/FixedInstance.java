// Stand-in for Dagger's InstanceFactory (not served): holds one instance.
package app.inject;

public final class FixedInstance {
    public final Object instance;

    public FixedInstance(Object instance) {
        this.instance = instance;
    }
}
