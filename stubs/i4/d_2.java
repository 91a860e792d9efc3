// Stand-in for Firebase encoders' JSON encoder set-up (obfuscated, not served): a maps a class to
// the function that turns its objects into JSON values, b does the same for plain values, c is
// the fallback for other classes (null: none) and d drops null fields.
package i4;

import java.util.Map;
import java.util.function.Function;

public class d_2 {
    public final Map<Class<?>, Function<Object, Object>> a;
    public final Map<Class<?>, Function<Object, Object>> b;
    public final Function<Object, Object> c;
    public final boolean d;

    public d_2(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, Object>> valueEncoders,
            Function<Object, Object> fallback, boolean ignoreNullValues) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallback;
        this.d = ignoreNullValues;
    }
}
