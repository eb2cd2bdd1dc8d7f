// Stand-in for play-services-measurement's flag (zzfy, not served): a key and its default; nothing overrides it here.
package app.analytics;

public final class StringFlag {
    public final String key;
    private final Object defaultValue;

    public StringFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get(Object value) {
        return value != null ? value : defaultValue;
    }
}
