/*
 * Turns a FlagConfig into a JSON object of its fields through FieldWriter, adding nothing else.
 */
package app.model;

import org.json.JSONObject;

import json.FieldWriter;
import registry.Registry;

public final class FlagConfigWriter {
    public JSONObject write(Registry context, FlagConfig config) {
        return FieldWriter.fields(config);
    }
}
