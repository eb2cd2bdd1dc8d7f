// Stand-in for the phenotype flag-default supplier interface (not served): read as get() in one file and getValue() in the other.
package app.analytics;

public interface ValueSource {
    default Object get() {
        return getValue();
    }

    default Object getValue() {
        return get();
    }
}
