// Stand-in for Coil's MemoryCache.Key (not served).
package app.memory;

public final class CacheKey {
}
