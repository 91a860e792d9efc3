/*
 * Covers the refusals and failure paths around text-to-image: blank prompts, a generation server
 * that cannot be reached or returns nothing, an offline style sheet with retry, paywalls for
 * non-premium style picks and seed saves, and seed validation. Every test relies on the base class
 * reset, so it starts non-premium with the photographic style and no paywall shows recorded.
 */
package app.texttoimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import app.imagegen.TextResponseListener;
import com.elmevia.searchbylens.AI.activities.AlleDorActivity;
import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.PremiumHelper;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import ui.imagesearch.SettingsDialogFragment;
import ui.imagesearch.StyleSheetFragment;

/** The rules and error paths under the text-to-image jobs. */
@RunWith(RobolectricTestRunner.class)
public class TextToImageRulesTest extends TextToImageBase {

    @Test
    public void blankPromptIsRefusedByEveryGenerateButton() {
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        // Whitespace only counts as blank. Each of the three buttons must show its own toast, and
        // none may raise the overlay.
        a.binding.promptInput.setText("   ");
        for (View v : Arrays.asList(a.binding.generateNow, a.binding.generateNow2, a.binding.generateNow3)) v.performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertNotEquals(View.VISIBLE, a.binding.loadingOverlay.getVisibility());
    }

    @Test
    public void unreachableServerHidesOverlayAndOpensNothing() throws Exception {
        // Starting then stopping leaves the URL pointing at a port where nothing listens, so the
        // request fails.
        startServer();
        server.stop();
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        a.binding.promptInput.setText("fox");
        a.binding.generateNow2.performClick();
        // The overlay going away is the sign that the failure has come back to the main thread.
        waitFor(() -> a.binding.loadingOverlay.getVisibility() != View.VISIBLE);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(AlleDorActivity.Companion.getTextImageList().isEmpty());
    }

    @Test
    public void emptyResultHidesOverlayAndOpensNothing() throws Exception {
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        // No request is made here, so the overlay is raised by hand and the listener is fed an
        // empty artifacts array directly.
        a.binding.loadingOverlay.setVisibility(View.VISIBLE);
        new TextResponseListener(new ArrayList<>(), a).onResponse(new JSONObject("{\"artifacts\":[]}"));
        assertEquals(View.INVISIBLE, a.binding.loadingOverlay.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void offlineStylePickerOffersRetryThatLoadsAgain() {
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        online(a, false);
        StyleSheetFragment sheet = openStyles(a);
        // With no INTERNET capability the sheet shows a retry dialog and sets no adapter.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(sheet.binding.stylesRecycler.getAdapter());
        online(a, true);
        // Going online before tapping retry lets the second load fill the list with four styles.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(4, sheet.binding.stylesRecycler.getAdapter().getItemCount());
    }

    @Test
    public void unpaidStylePickOpensPaywallAndKeepsStyleAndClearCloses() {
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        online(a, true);
        StyleSheetFragment sheet = openStyles(a);
        item(sheet.binding.stylesRecycler, sheet.imageNames.indexOf("anime.png")).performClick();
        // A non-premium pick records exactly one paywall show from style_images and leaves the
        // style unchanged; the sheet stays open until styleClear closes it.
        assertEquals(Arrays.asList("style_images"), PremiumHelper.getInstance().paywallShows);
        assertEquals("photographic", AlleDorActivity.Companion.getStyle());
        idle();
        assertTrue(sheet.isAdded());
        sheet.binding.styleClear.performClick();
        idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void seedRulesRangeNumberPaywallAndEmptySave() {
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        a.binding.persistentButton3.performClick();
        idle();
        SettingsDialogFragment dialog = (SettingsDialogFragment) a.getSupportFragmentManager().findFragmentByTag("settings");
        // 4294967296 is 2^32, one past the largest value the next step accepts, so it gets the
        // range error; "12a" gets the not-a-number error.
        String[][] cases = {{"4294967296", a.getString(R.string.invalid_number_range)}, {"12a", a.getString(R.string.invalid_number)}};
        for (String[] c : cases) {
            dialog.binding.seedInput.setText(c[0]);
            dialog.binding.saveButton.performClick();
            assertEquals(c[1], dialog.binding.seedInput.getError().toString());
        }
        // 2^32−1 passes validation, but a non-premium user is sent to the paywall from
        // settings_fragment and the dialog stays open.
        dialog.binding.seedInput.setText("4294967295");
        dialog.binding.saveButton.performClick();
        assertEquals(Arrays.asList("settings_fragment"), PremiumHelper.getInstance().paywallShows);
        idle();
        assertTrue(dialog.isAdded());
        PremiumHelper.getInstance().setPremiumForTest(true);
        // A premium save with an empty seed still closes the dialog, and cfg_scale is stored as 7.
        dialog.binding.seedInput.setText("");
        dialog.binding.saveButton.performClick();
        idle();
        assertEquals(7, a.getSharedPreferences("generation_settings", 0).getInt("cfg_scale", 0));
        assertFalse(dialog.isAdded());
    }
}
