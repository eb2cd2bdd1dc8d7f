// Stand-in for firebase-components' EventHandler (not served).
package events;

public interface EventHandler {
    void handle(Event event);
}
