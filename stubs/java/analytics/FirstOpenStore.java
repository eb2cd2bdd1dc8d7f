// Stand-in for play-services-measurement's long preference (not served): the first-open time, 0 when unset.
package analytics;

public final class FirstOpenStore {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
