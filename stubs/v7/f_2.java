// Stand-in for DivKit's ParsingException and its factories (Yandex, not served): g() a missing
// value, l() a value of the wrong type, f() an invalid value.
package v7;

import org.json.JSONObject;

public class f_2 extends RuntimeException {
    public f_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static f_2 g(String key, JSONObject json) {
        return new f_2("Value for key '" + key + "' is missing", null);
    }

    public static f_2 l(JSONObject json, String key, Object value) {
        return new f_2("Value '" + value + "' for key '" + key + "' has wrong type " + value.getClass().getName(), null);
    }

    public static f_2 f(JSONObject json, String key, Object value, Throwable cause) {
        return new f_2("Value '" + value + "' for key '" + key + "' is not valid", cause);
    }
}
