package app.model;

import org.json.JSONException;
import org.json.JSONObject;

import json.FieldWriter;
import registry.Registry;

// Writes an action as {"type": "content" or "link", and its field}.
public final class ActionPayloadWriter {
    public JSONObject write(Registry context, ActionPayload payload) {
        try {
            return FieldWriter.fields(payload).put("type", payload instanceof ActionPayload.ContentAction ? "content" : "link");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
