/*
 * Robolectric tests for ImgToImgResultActivity, which shows generated images from the result list
 * as Base64 strings: one large, and all of them as thumbnails in a strip. open puts a red and a
 * blue 8x8 image into that list before setup, so index 0 is red. The tests cover tapping a
 * thumbnail and saving the selected image through MediaStore. They also cover generating again via
 * the action card (online, offline, and with no server listening) and the back button, which
 * empties the list and resets nav state to 1.
 */
package app.imgtoimg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import app.storage.PremiumGate;
import com.elmevia.searchbylens.AI.activities.*;
import databinding.ImgToImgResultBinding;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

/** The results screen: large image and strip, a thumbnail tap, save, generate again, back. */
public class ResultsTest extends ImgToImgBase {

    private ImgToImgResultActivity open() throws Exception {
        // The file's raw bytes are Base64-encoded, the same form the options screen's generation
        // leaves in the list.
        for (int c : new int[] {Color.RED, Color.BLUE})
            M.getImgToImgList().add(Base64.encodeToString(Files.readAllBytes(png(8, 8, c).toPath()), Base64.DEFAULT));
        return Robolectric.buildActivity(ImgToImgResultActivity.class).setup().get();
    }

    /**
     * Reads the top-left pixel of the large image, which is enough to tell the red and blue images
     * apart.
     */
    private static int shown(ImgToImgResultBinding b) {
        return ((BitmapDrawable) b.resultImage.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void showsNewestLargeAndAllInStrip() throws Exception {
        ImgToImgResultBinding b = open().binding;
        await(() -> b.resultImage.getDrawable() != null);
        // Index 0 is shown large first; the generate-again test shows new results going in front,
        // so index 0 is the newest.
        assertEquals(Color.RED, shown(b));
        assertEquals(2, b.resultRecycler.getAdapter().getItemCount());
        View thumb = b.resultRecycler.getChildAt(0); // the strip shows its thumbnails whole
        assertTrue(thumb.getHeight() > 0 && thumb.getBottom() <= b.resultRecycler.getHeight());
    }

    @Test
    public void tappedThumbnailIsShown() throws Exception {
        ImgToImgResultActivity a = open();
        // Laying the strip out in a 1000x200 area creates view holders so position 1 can be
        // clicked.
        a.binding.resultRecycler.measure(0, 0);
        a.binding.resultRecycler.layout(0, 0, 1000, 200);
        a.binding.resultRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap updates the selected index at once, but the large image loads asynchronously,
        // hence the await.
        assertEquals(1, a.getSelectedIndex());
        await(() -> a.binding.resultImage.getDrawable() != null && shown(a.binding) == Color.BLUE);
    }

    @Test
    public void saveCardWritesSelectedImage() throws Exception {
        ImgToImgResultActivity a = open();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        // Registers a stream under id 1, the id the test expects the first insert to get, so the
        // save's bytes are captured here.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), out);
        a.binding.navigateCard.performClick();
        // The insert declares PNG, matching how the saved bytes are decoded below.
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
        byte[] png = out.toByteArray();
        // The saved image is red, the one at the selected index 0.
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0));
    }

    @Test
    public void actionCardGeneratesAgainWhenOnline() throws Exception {
        serve();
        // Generating again reads this temp file, so it must exist before the tap.
        ImgSelectActivity.Companion.setTempFile(png(8, 8, Color.BLACK));
        ImgToImgResultBinding b = open().binding;
        // Kept so the test can check that the old first entry moves down one place.
        String first = M.getImgToImgList().get(0);
        b.actionCard.performClick();
        // The loading layer shows at once on the tap and hides when the request finishes.
        assertEquals(View.VISIBLE, b.loadingLayout.getVisibility());
        await(() -> b.loadingLayout.getVisibility() != View.VISIBLE);
        // One new image goes in front: the count goes from 2 to 3 and the former first moves to
        // index 1.
        assertEquals(3, b.resultRecycler.getAdapter().getItemCount());
        assertEquals(first, M.getImgToImgList().get(1));
    }

    @Test
    public void actionCardOfflineShowsNoConnection() throws Exception {
        ImgToImgResultBinding b = open().binding;
        // Offline is switched on after setup, so the screen itself loads normally.
        online(false);
        b.actionCard.performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Without a connection, loading never starts.
        assertNotEquals(View.VISIBLE, b.loadingLayout.getVisibility());
    }

    @Test
    public void generationErrorHidesLoading() throws Exception {
        // Port 1 on the loopback address normally has no listener, so the request fails quickly.
        PremiumGate.setImageToImageUrl("http://127.0.0.1:1/");
        ImgSelectActivity.Companion.setTempFile(png(8, 8, Color.BLACK));
        ImgToImgResultBinding b = open().binding;
        b.actionCard.performClick();
        await(() -> b.loadingLayout.getVisibility() != View.VISIBLE);
        // After the failure the list keeps its two images and the loading layer is hidden.
        assertEquals(2, M.getImgToImgList().size());
    }

    @Test
    public void backClearsResultsAndResetsNavState() throws Exception {
        ImgToImgResultActivity a = open();
        // Setting 4 first makes the reset to 1 observable.
        M.setNavState(4);
        a.binding.backButton.performClick();
        assertTrue(M.getImgToImgList().isEmpty());
        assertEquals(1, M.getNavState());
        assertTrue(a.isFinishing());
    }
}
