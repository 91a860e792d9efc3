/*
 * Exercises DeviceValidator and InstallerValidator under Robolectric. Package manager features and
 * the installer name are set on the shadow between calls. Constructor numbers pick the value rule
 * each check is expected to apply, and the static companions are covered: hashing, reading a JSON
 * type field, appending text and colouring views inside a real activity.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.elmevia.searchbylens.AI.activities.AlleDorActivity;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {
    /**
     * An anonymous subclass with an empty body, shared as the first argument of every readType
     * call below.
     */
    private static final z7.f_2 ENV = new z7.f_2() {};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void formFactorAndInstallerComeFromThePackageManager() {
        // No watch or television feature is set yet, so an empty string is expected.
        assertEquals("", new DeviceValidator(0).d(app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", new DeviceValidator(0).d(app));
        // The watch feature stays set, so tv is expected even with both features present.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", new DeviceValidator(0).d(app));

        assertEquals("", new InstallerValidator(0).d(app));
        // The installer name holds a space and a slash, and the expected text has each one
        // replaced by an underscore.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.store app/beta");
        assertEquals("com.store_app_beta", new InstallerValidator(0).d(app));
    }

    @Test
    public void eachKindAppliesItsValueRule() {
        // Each check pairs a constructor number with a value of the type that number is given
        // here. Only the expected true or false answer is pinned, not the rule behind it.
        assertTrue(new DeviceValidator(13).f(1.0));
        assertFalse(new DeviceValidator(13).f(1.5));
        assertFalse(new DeviceValidator(24).f(0L));
        assertFalse(new DeviceValidator(20).f(0.0));
        assertTrue(new DeviceValidator(21).f(0.0));
        assertFalse(new InstallerValidator(12).f(""));
        assertFalse(new InstallerValidator(18).f(0L));
        assertFalse(new InstallerValidator(10).f(-1L));
        // An empty list is expected to fail and a one-element list to pass.
        assertFalse(new DeviceValidator(12).c(Collections.emptyList()));
        assertTrue(new InstallerValidator(10).c(Arrays.asList((Object) "a")));
        // Number 5 given a Double must let a ClassCastException escape; fail() runs only if
        // nothing is thrown.
        try {
            new DeviceValidator(5).f(1.0);
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void companionsHashReadTypeAppendAndColour() throws Exception {
        assertEquals(200, DeviceValidator.hashWithMultiplier(3, 2, "a"));
        assertEquals("div", DeviceValidator.readType(ENV, "env", new JSONObject(), "json", new JSONObject("{\"type\":\"div\"}")));
        // Three JSON objects without a usable type field: absent, null and a number. The message
        // must contain "wrong type" for the number, picked by the 5 in its text, and "missing" for
        // the other two.
        for (String json : new String[] {"{}", "{\"type\":null}", "{\"type\":5}"}) {
            try {
                DeviceValidator.readType(ENV, "env", new JSONObject(), "json", new JSONObject(json));
                fail(json);
            } catch (v7.f_2 expected) {
                assertTrue(expected.getMessage(), expected.getMessage().contains(json.contains("5") ? "wrong type" : "missing"));
            }
        }
        assertEquals("id=-1", InstallerValidator.appendNumber(-1L, "id="));
        StringBuilder builder = new StringBuilder("list ");
        // appendList writes into the builder it is given and returns the resulting text, so the
        // builder is checked afterwards to hold the same string.
        assertEquals("list [1, 2];", InstallerValidator.appendList(builder, Arrays.asList(1, 2), ";"));
        assertEquals("list [1, 2];", builder.toString());

        // setup takes the activity through creation to resume, so its binding exists before the
        // colour helpers use it.
        AlleDorActivity activity = Robolectric.buildActivity(AlleDorActivity.class).setup().get();
        int red = ContextCompat.getColor(app, android.R.color.holo_red_dark);
        TextView text = new TextView(activity);
        // applyTextColor returns the activity's binding, and the text view must end up with the
        // colour resolved from the resource id.
        assertSame(activity.getBinding(), DeviceValidator.applyTextColor(activity, android.R.color.holo_red_dark, text));
        assertEquals(red, text.getCurrentTextColor());
        CardView card = new CardView(activity);
        InstallerValidator.applyCardColor(activity, android.R.color.holo_red_dark, card);
        // A card's background is a ColorStateList, so the expected colour is wrapped the same way
        // before comparing.
        assertEquals(ColorStateList.valueOf(red), card.getCardBackgroundColor());
    }
}
