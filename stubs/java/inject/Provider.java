// Stand-in for firebase-components' Provider (not served).
package inject;

public interface Provider<T> {
    T get();
}
