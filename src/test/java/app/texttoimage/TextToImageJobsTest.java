/*
 * Walks each text-to-image screen under Robolectric with native graphics, so PNGs really encode
 * and decode. The tests cover the AI hub's links and the prompt screen's sizes, style label,
 * premium-hidden views and dialog buttons. They also run a full generation against the local
 * server, the style sheet and advanced settings for a premium user, and the results screen. Each
 * test starts from the base class's reset statics. The server tests call startServer, so requests
 * reach a local port whose last body can be read back.
 */
package app.texttoimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.elmevia.searchbylens.AI.activities.AIMainActivity;
import com.elmevia.searchbylens.AI.activities.AIResultActivity;
import com.elmevia.searchbylens.AI.activities.AlleDorActivity;
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity;
import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.PremiumHelper;
import databinding.ActivityAiArtBinding;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stability.GenerationServer;
import ui.imagesearch.SettingsDialogFragment;
import ui.imagesearch.StyleSheetFragment;

/** One test per job: AI hub, prompt screen, generation, style picker, advanced settings, results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToImageJobsTest extends TextToImageBase {
    @Test
    public void hubOpensTextToImageAndModels() {
        AIMainActivity hub = Robolectric.setupActivity(AIMainActivity.class);
        // getNextStartedActivity removes the launch it returns, so the next assertion sees only
        // the second card's launch.
        hub.binding.textToImageCard.performClick();
        assertEquals(AlleDorActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.binding.imageToImageCard.performClick();
        assertEquals(ModelImgToImgActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.binding.backButton.performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void promptScreenSizesStyleLabelPremiumViewsAndButtons() {
        ActivityController<AlleDorActivity> c = Robolectric.buildActivity(AlleDorActivity.class).setup();
        AlleDorActivity a = c.get();
        ActivityAiArtBinding b = a.binding;
        assertEquals("photographic", b.bannerTextStyle.getText().toString());
        assertEquals(View.VISIBLE, b.bannerAd.getVisibility());
        // Pause then resume around the new stored name and premium flag. The screen must pick both
        // up on resume, and the label drops the .png ending.
        c.pause();
        a.getSharedPreferences("style_name", Context.MODE_PRIVATE).edit().putString("name", "comic-book.png").commit();
        PremiumHelper.getInstance().setPremiumForTest(true);
        c.resume();
        assertEquals("comic-book", b.bannerTextStyle.getText().toString());
        // All eleven ad and banner views must be hidden once premium is on.
        for (View v : Arrays.asList(b.bannerAd, b.bannerAd1, b.land, b.banner, b.closeBanner, b.dialog, b.landing2, b.port2, b.bannerAd2, b.bannerAd3, b.land4)) {
            assertEquals(View.GONE, v.getVisibility());
        }
        // Row 0 is portrait 832×1216 and row 1 landscape 1216×832. i%2 picks the orientation and
        // i/2 picks which of the two buttons, so i=0..3 clicks Portrait, Landscape, Portrait2 and
        // Landscape2, checking both size statics after each.
        int[][] sizes = {{832, 1216}, {1216, 832}};
        View[][] sizeButtons = {{b.Portrait, b.Portrait2}, {b.Landscape, b.Landscape2}};
        for (int i = 0; i < 4; i++) {
            sizeButtons[i % 2][i / 2].performClick();
            assertEquals(sizes[i % 2][0], AlleDorActivity.Companion.getWidth());
            assertEquals(sizes[i % 2][1], AlleDorActivity.Companion.getHeight());
        }
        // Four of these seven buttons open the style sheet and three open the settings dialog;
        // idle runs the pending fragment transactions before counting.
        for (View v : Arrays.asList(b.btnStyles, b.dialogStyles, b.styles2, b.styles3, b.advance, b.persistentButton2, b.persistentButton3)) {
            v.performClick();
        }
        idle();
        assertEquals(4, count(a, StyleSheetFragment.class));
        assertEquals(3, count(a, SettingsDialogFragment.class));
        b.textClose.performClick();
        assertTrue(a.isFinishing());
        // A second activity, because the first is already finishing.
        AlleDorActivity other = Robolectric.setupActivity(AlleDorActivity.class);
        other.binding.close2.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void generateSendsSettingsToServerAndOpensResults() throws Exception {
        startServer();
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        // Seeded before generating so the test can check that new results go ahead of existing
        // entries.
        AlleDorActivity.Companion.getTextImageList().add("older");
        a.binding.promptInput.setText("red fox");
        a.binding.Landscape.performClick();
        // The overlay shows at once while the request runs off the main thread; waitFor polls
        // until the results screen launch is recorded.
        a.binding.generateNow.performClick();
        assertEquals(View.VISIBLE, a.binding.loadingOverlay.getVisibility());
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        JSONObject sent = new JSONObject(GenerationServer.lastTextToImageBody);
        assertEquals("red fox", sent.getJSONArray("text_prompts").getJSONObject(0).getString("text"));
        assertEquals("photographic", sent.getString("style_preset"));
        // Landscape sends 1216 by 832, and samples 1 is the reset image count. Steps 30 and
        // cfg_scale 7 are expected when nothing else has been saved.
        assertEquals(Arrays.asList(1216, 832, 1, 30, 7), Arrays.asList(sent.getInt("width"), sent.getInt("height"),
                sent.getInt("samples"), sent.getInt("steps"), sent.getInt("cfg_scale")));
        ArrayList<String> images = AlleDorActivity.Companion.getTextImageList();
        assertEquals("older", images.get(1));
        // The new image sits at index 0 as Base64; decoding it must give the requested height of
        // 832.
        byte[] first = Base64.decode(images.get(0), Base64.DEFAULT);
        assertEquals(832, BitmapFactory.decodeByteArray(first, 0, first.length).getHeight());
        assertEquals(View.INVISIBLE, a.binding.loadingOverlay.getVisibility());
        assertEquals(AIResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stylePickerListsStylesAndPayingPickStoresIt() {
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        // Online and premium are both set before opening, so the sheet loads its list and a pick
        // goes through without the paywall.
        online(a, true);
        PremiumHelper.getInstance().setPremiumForTest(true);
        StyleSheetFragment sheet = openStyles(a);
        // Four styles listed and the shimmer placeholder hidden once they load.
        assertEquals(4, sheet.binding.stylesRecycler.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, sheet.binding.ShimmerViewContainer.getVisibility());
        // Found by name, so the test does not depend on list order.
        item(sheet.binding.stylesRecycler, sheet.imageNames.indexOf("anime.png")).performClick();
        idle();
        assertEquals("anime", AlleDorActivity.Companion.getStyle());
        assertEquals("anime", a.binding.bannerTextStyle.getText().toString());
        // The stored name keeps the .png ending, while the style and the label use the bare name.
        assertEquals("anime.png", a.getSharedPreferences("style_name", Context.MODE_PRIVATE).getString("name", null));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void advancedSettingsSaveForPayingUser() {
        AlleDorActivity a = Robolectric.setupActivity(AlleDorActivity.class);
        PremiumHelper.getInstance().setPremiumForTest(true);
        // advance opens the fragment tagged "settings"; idle runs the transaction so it can be
        // found.
        a.binding.advance.performClick();
        idle();
        SettingsDialogFragment dialog = (SettingsDialogFragment) a.getSupportFragmentManager().findFragmentByTag("settings");
        dialog.binding.seedInput.setText("42");
        dialog.binding.saveButton.performClick();
        idle();
        assertEquals(a.getString(R.string.changes_saved), ShadowToast.getTextOfLatestToast());
        // The seed is stored as a long under generation_settings.
        assertEquals(42L, a.getSharedPreferences("generation_settings", Context.MODE_PRIVATE).getLong("seed", 0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void resultsShowChooseSaveRegenerateAndClose() throws Exception {
        startServer();
        // The prompt and three single-colour images are put in the statics before the screen is
        // created, so it has them from the start.
        AlleDorActivity.prompt = "cat";
        AlleDorActivity.Companion.setTextImageList(new ArrayList<>(Arrays.asList(png(Color.RED), png(Color.GREEN), png(Color.BLUE))));
        AIResultActivity r = Robolectric.setupActivity(AIResultActivity.class);
        assertEquals(3, r.binding.list.getAdapter().getItemCount());
        idle();
        View thumb = r.binding.list.getChildAt(0); // the strip shows its thumbnails whole
        assertTrue(thumb.getHeight() > 0 && thumb.getBottom() <= r.binding.list.getHeight());
        // The first image is shown on start.
        assertEquals(Color.RED, shown(r.binding.imageView));
        item(r.binding.list, 2).performClick();
        assertEquals(Color.BLUE, shown(r.binding.imageView));
        // The picked thumbnail must be highlighted yellow.
        assertEquals(Color.YELLOW, ((ColorDrawable) item(r.binding.list, 2).getBackground()).getColor());

        // The counter starts at 0, and streams are registered for ids 1 and 2, the ids the test
        // expects the first and second inserts to get.
        shadowOf(r.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(r.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        r.binding.save.performClick();
        // The name is the prompt, " _ " and the selected index, here 2.
        assertEquals("cat _ 2.png", shadowOf(r.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("_display_name"));
        assertEquals(Color.BLUE, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getPixel(0, 0));

        // Regenerate asks first; the positive button sends the stored prompt again.
        r.binding.alert.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Three images plus one new one gives 4 once the request has finished.
        waitFor(() -> AlleDorActivity.Companion.getTextImageList().size() == 4);
        assertEquals("cat", new JSONObject(GenerationServer.lastTextToImageBody).getJSONArray("text_prompts").getJSONObject(0).getString("text"));
        assertEquals(View.INVISIBLE, r.binding.loadingOverlay.getVisibility());
        assertEquals(4, r.binding.list.getAdapter().getItemCount());
        shadowOf(r.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), saved);
        r.binding.save.performClick();
        // After regenerating, the selection is back at index 0, so the second save ends in 0.
        assertEquals("cat _ 0.png", shadowOf(r.getContentResolver()).getInsertStatements().get(1).getContentValues().getAsString("_display_name"));

        r.binding.backListener.performClick();
        assertTrue(r.isFinishing());
        AlleDorActivity.Companion.getTextImageList().clear(); // restored after the process died: it closes
        assertTrue(Robolectric.setupActivity(AIResultActivity.class).isFinishing());
    }
}
