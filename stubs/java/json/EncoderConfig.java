// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder settings (not served): encoders by type, fallback, null handling.
package json;

import java.util.Map;

public class EncoderConfig {
    public Map<Class<?>, Object> first;
    public Map<Class<?>, Object> second;
    public Object third;
    public boolean fourth;
}
