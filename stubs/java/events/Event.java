// Stand-in for firebase-components' Event (not served).
package events;

public final class Event {
}
