package json;

import org.json.JSONObject;

// A template that writes itself as JSON.
public interface JsonWritable {
    JSONObject toJson();
}
