// Stand-in for a Crashlytics event receiver interface (not served).
package events;

public interface EventReceiver {
}
