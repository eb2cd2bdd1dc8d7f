// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder settings (not served): encoders by type, fallback, null handling.
package json;

import java.util.Map;

public class EncoderConfig {
    public Map<Class<?>, Object> objectEncoders;
    public Map<Class<?>, Object> valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
