/*
 * Writes a ScreenConfig as a JSON object of its fields, via FieldWriter.fields, through the nested
 * TemplateWriter.
 */
package app.model;

import org.json.JSONObject;

import json.FieldWriter;
import registry.Registry;

public final class ScreenSerializer {
    private ScreenSerializer() {
    }

    public static final class TemplateWriter {
        public JSONObject write(Registry context, ScreenConfig config) {
            return FieldWriter.fields(config);
        }
    }
}
