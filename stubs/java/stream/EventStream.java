// Stand-in for the message stream a task handle gives out (library unidentified).
package stream;

public interface EventStream<T> {
}
