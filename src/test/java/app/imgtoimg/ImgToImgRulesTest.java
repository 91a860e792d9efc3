/*
 * Robolectric tests for two edge paths of the image-to-image flow: picker results that must be
 * ignored, and a generation whose input photo file is missing. The first starts from the photo
 * screen built by ModelsAndPhotoTest.photoScreen, and the second from the options screen built by
 * OptionsTest.open. Both rely on the ImgToImgBase helpers png, serve and await.
 */
package app.imgtoimg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import com.elmevia.searchbylens.AI.activities.*;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Rules and error paths under the jobs: which picker results count, a generation the server refuses. */
public class ImgToImgRulesTest extends ImgToImgBase {

    @Test
    public void pickerResultOnlyCountsWhenOkForItsRequest() throws Exception {
        ImgSelectActivity a = ModelsAndPhotoTest.photoScreen();
        Intent data = new Intent().setData(Uri.fromFile(png(8, 8, Color.GREEN)));
        a.binding.pickCard.performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // A cancelled result for the real picker request must lead nowhere, even though it carries
        // a photo URI.
        shadowOf(a).receiveResult(picker, Activity.RESULT_CANCELED, data);
        // An OK result under another request code (202, not the picker's 201) must be ignored as
        // well.
        a.startActivityForResult(new Intent("other"), 202);
        shadowOf(a).receiveResult(new Intent("other"), Activity.RESULT_OK, data);
        // Drains every started activity; only the implicit picker and "other" intents, which have
        // no component, may be there, so no screen was opened.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
    }

    @Test
    public void generationWithoutThePhotoFileReportsIt() throws Exception {
        serve();
        CreateImgToImgActivity a = OptionsTest.open();
        // Points the temp file at a name in the cache dir that was never written, so the
        // generation has no photo to read.
        ImgSelectActivity.Companion.setTempFile(new File(a.getCacheDir(), "gone"));
        a.binding.generateButton.performClick();
        // The button stays disabled while the request runs and is enabled again when it ends,
        // which is what the await waits for.
        assertFalse(a.binding.generateButton.isEnabled());
        await(() -> a.binding.generateButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("File does not exist"));
        // No results screen may start after the error.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
