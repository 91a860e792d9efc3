// Stand-in for Firebase encoders' JSON writing context (obfuscated, not served): g() writes an
// object as JSON through its class's encoder, i() ends the document, b is the writer.
package i4;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Picks the encoder for the value's exact class from the object map, then the value map, then the
 * fallback, and throws if none is found; ignoreNullValues is dropped.
 */
public class e_2 {
    public final Writer b;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final Function<Object, Object> fallback;

    public e_2(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders,
            Map<Class<?>, Function<Object, Object>> valueEncoders, Function<Object, Object> fallback, boolean ignoreNullValues) {
        this.b = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    public e_2 g(Object value) throws IOException {
        Function<Object, Object> encoder = objectEncoders.get(value.getClass());
        if (encoder == null) {
            encoder = valueEncoders.get(value.getClass());
        }
        if (encoder == null) {
            encoder = fallback;
        }
        if (encoder == null) {
            throw new g4.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        b.write(String.valueOf(JSONObject.wrap(encoder.apply(value))));
        return this;
    }

    public void i() throws IOException {
        b.flush();
    }
}
