// Stand-in for firebase-encoders' DataEncoder (not served): holds the JSON encoder's configuration.
package encoding;

public class DataEncoder {
    public Object config;
}
