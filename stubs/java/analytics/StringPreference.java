// Stand-in for play-services-measurement's string preference (not served).
package analytics;

public final class StringPreference {
    private String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }
}
