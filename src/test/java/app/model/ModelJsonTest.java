/*
 * Plain JUnit test of toJson on model templates: action payloads, FlagConfig, TimedValue and
 * ScreenConfig. field wraps a constant Value in a TemplateField. ScreenConfig is built by
 * reflection from the first entry of getConstructors() with 46 arguments, all null except four,
 * and the test checks that just those four reach the JSON.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import fields.TemplateField;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import values.Value;

public class ModelJsonTest {
    private static <T> TemplateField<Value<T>> field(T value) {
        return new TemplateField<>(Value.Factory.constant(value));
    }

    @Test
    public void templatesWriteTheirFieldsThroughTheRegistry() throws Exception {
        assertEquals("content", new ActionPayload.ContentAction(new ActionContent()).toJson().getString("type"));
        JSONObject link = new ActionPayload.LinkAction(new ActionLink()).toJson();
        assertEquals("link", link.getString("type"));
        // An empty ActionLink is still written, as an empty object.
        assertEquals(0, link.getJSONObject("link").length());
        assertEquals(3, new FlagConfig(field(3)).toJson().getInt("value"));

        JSONObject timed = new TimedValue(new ValueConfig(), Value.Factory.constant(250L), null).toJson();
        assertEquals(250L, timed.getLong("duration"));
        // A null label is left out rather than written as a JSON null.
        assertFalse(timed.has("label"));

        // Slots 3, 4, 6 and 23 are set; every other slot stays null and must not appear in the
        // output.
        TemplateField<?>[] args = new TemplateField<?>[46];
        args[4] = field(HorizontalAlignment.START);
        args[6] = field(0.5);
        // This field is built from a plain string rather than a Value, and is still written as
        // "cameraFacing".
        args[23] = new TemplateField<>("back");
        args[3] = new TemplateField<>(Arrays.asList(new ElementConfig(), new ElementConfig()));
        JSONObject screen = ((ScreenConfig) ScreenConfig.class.getConstructors()[0].newInstance((Object[]) args)).toJson();
        assertEquals("start", screen.getString("horizontalAlign"));
        assertEquals(0.5, screen.getDouble("opacity"), 0);
        assertEquals("back", screen.getString("cameraFacing"));
        assertEquals(2, screen.getJSONArray("buttons").length());
        // Four keys in all, one for each non-null argument.
        assertEquals(4, screen.length());
    }
}
