// Stand-in for firebase-components' Dependency (not served): kind 0 direct, 2 deferred, else provider; cardinality 2 a set.
package app.inject;

public final class Dependency {
    public final Class<?> type;
    public final int cardinality;
    public final int kind;

    public Dependency(Class<?> type, int cardinality, int kind) {
        this.type = type;
        this.cardinality = cardinality;
        this.kind = kind;
    }
}
