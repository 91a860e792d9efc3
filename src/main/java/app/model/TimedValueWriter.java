/*
 * Writes a TimedValue as a JSON object of its fields via FieldWriter.fields.
 */
package app.model;

import org.json.JSONObject;

import json.FieldWriter;
import registry.Registry;

public final class TimedValueWriter {
    public JSONObject write(Registry context, TimedValue value) {
        return FieldWriter.fields(value);
    }
}
