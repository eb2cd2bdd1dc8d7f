// Stand-in for firebase-components' Provider (not served).
package injection;

public interface Provider<T> {
    T get();
}
