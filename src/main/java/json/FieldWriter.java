/*
 * fields reads each public instance field by reflection and passes its value to value, which
 * unwraps wrappers and converts enums and lists. Any object that value does not recognise goes
 * back into fields, so nested objects become nested JSON objects.
 */
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fields.TemplateField;
import values.Value;

// Writes an object's public fields as JSON; unset fields are left out.
public final class FieldWriter {
    private FieldWriter() {
    }

    public static JSONObject fields(Object template) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : template.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    // putOpt skips the key when value returns null, which is how an unset field is
                    // left out.
                    json.putOpt(field.getName(), value(field.get(template)));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    // Unwraps template fields and values; enums become lower-case names, lists arrays.
    public static Object value(Object value) {
        if (value instanceof TemplateField) {
            return value(((TemplateField<?>) value).value);
        }
        if (value instanceof Value) {
            return value(((Value<?>) value).value);
        }
        if (value instanceof JsonWritable) {
            return ((JsonWritable) value).toJson();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name().toLowerCase(Locale.ROOT);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(value(item));
            }
            return array;
        }
        // Order matters here. Wrappers and lists are handled first, and only values of none of the
        // listed kinds reach fields. An enum, for example, becomes its lower-case name and never a
        // JSON object.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return fields(value);
    }
}
