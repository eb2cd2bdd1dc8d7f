// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (not served): writes an object as JSON with Gson.
package json;

import com.google.gson.Gson;

import java.io.Writer;
import java.util.Map;

public class JsonWriter {
    public final Writer output;

    public JsonWriter(Writer output, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallback, boolean ignoreNullValues) {
        this.output = output;
    }

    /**
     * The encoder maps are ignored here; Gson writes every value.
     */
    public void write(Object value) {
        new Gson().toJson(value, output);
    }

    public void finish() {
    }
}
