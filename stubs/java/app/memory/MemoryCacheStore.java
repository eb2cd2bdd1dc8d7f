// Stand-in for Coil's RealMemoryCache (not served): its cached-value type.
package app.memory;

public final class MemoryCacheStore {
    /** A cached bitmap. */
    public interface Value {
    }
}
