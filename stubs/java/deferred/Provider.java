// Stand-in for firebase-components' Provider (not served).
package deferred;

public interface Provider {
    Object get();
}
