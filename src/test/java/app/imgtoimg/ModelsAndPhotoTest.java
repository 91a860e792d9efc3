/*
 * Robolectric tests for the first two screens of the image-to-image flow. ModelImgToImgActivity
 * loads model pictures (the tests expect four, model_1.png to model_4.png) into a two-column grid.
 * When offline it offers a retry dialog, and a tap starts ImgSelectActivity with the tapped
 * position in the "pos" extra. ImgSelectActivity shows the model picture at that position and
 * launches a content picker with request code 201. It then writes the picked photo to a JPEG temp
 * file and starts CreateImgToImgActivity with the photo URI; photoScreen is reused by
 * ImgToImgRulesTest.
 */
package app.imgtoimg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.*;
import com.elmevia.searchbylens.AI.activities.*;
import databinding.ModelImgToImgBinding;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

/** The model screen (storage models in a grid, offline retry, a tap, back) and the photo screen. */
public class ModelsAndPhotoTest extends ImgToImgBase {

    @Test
    public void gridListsModelsAsTheyArrive() {
        // Only create() is called, without start or resume, so the loading layer can be seen
        // before any model arrives.
        ModelImgToImgBinding b = Robolectric.buildActivity(ModelImgToImgActivity.class).create().get().binding;
        assertEquals(View.VISIBLE, b.loadingLayout.getVisibility());
        // Runs main-looper tasks one at a time, at most 50, until the adapter is set, so the
        // checks below see the state after the first model: one item and the loading layer hidden.
        for (int i = 0; i < 50 && b.modelsRecycler.getAdapter() == null; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, b.modelsRecycler.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, b.loadingLayout.getVisibility());
        // Idling the looper fully lets the remaining models arrive, bringing the count to four.
        idle();
        assertEquals(2, ((GridLayoutManager) b.modelsRecycler.getLayoutManager()).getSpanCount());
        assertEquals(4, b.modelsRecycler.getAdapter().getItemCount());
        assertEquals(Arrays.asList("model_1.png", "model_2.png", "model_3.png", "model_4.png"), M.getImageBase64List());
    }

    @Test
    public void offlineShowsRetryDialogAndRetryLoads() {
        // Going offline before setup makes the first load fail and show the retry dialog instead
        // of loading.
        online(false);
        Robolectric.buildActivity(ModelImgToImgActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing() && M.getImageUris().isEmpty());
        // Coming back online before the positive button is pressed lets the retry load all four
        // models.
        online(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(4, M.getImageUris().size());
    }

    @Test
    public void tapOnModelOpensPhotoPickWithItsPosition() {
        ModelImgToImgActivity a = Robolectric.buildActivity(ModelImgToImgActivity.class).setup().get();
        RecyclerView grid = a.binding.modelsRecycler;
        // Measuring and laying the grid out in a 1000x2000 area creates the view holders, so
        // position 2 can be found and clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgSelectActivity.class.getName(), next.getComponent().getClassName());
        // Position 2 is the third model, so "pos" carries 2 and the selected item becomes
        // model_3.png.
        assertEquals(2, next.getIntExtra("pos", -1));
        assertEquals("model_3.png", M.getSelectedItem());
    }

    @Test
    public void modelBackButtonClearsSharedListsAndCloses() {
        ModelImgToImgActivity a = Robolectric.buildActivity(ModelImgToImgActivity.class).setup().get();
        a.binding.backButton.performClick();
        // Back must empty both the URI and the Base64 lists, not only close the screen.
        assertTrue(M.getImageUris().isEmpty() && M.getImageBase64List().isEmpty() && a.isFinishing());
    }

    /**
     * Adds a 10x10 red and a 20x30 blue model and opens the photo screen at pos 1, so the blue one
     * is the chosen model.
     */
    static ImgSelectActivity photoScreen() throws Exception {
        M.getImageUris().add(Uri.fromFile(png(10, 10, Color.RED)));
        M.getImageUris().add(Uri.fromFile(png(20, 30, Color.BLUE)));
        return Robolectric.buildActivity(ImgSelectActivity.class, new Intent().putExtra("pos", 1)).setup().get();
    }

    @Test
    public void photoScreenShowsChosenModelPicture() throws Exception {
        ImgSelectActivity a = photoScreen();
        // The picture loads asynchronously, hence the await; a blue first pixel shows that index 1
        // was used, not 0.
        await(() -> a.binding.modelImage.getDrawable() != null);
        assertEquals(Color.BLUE, ((BitmapDrawable) a.binding.modelImage.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void pickedPhotoIsScaledToJpegAndOpensOptions() throws Exception {
        ImgSelectActivity a = photoScreen();
        a.binding.pickCard.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // ImgToImgRulesTest relies on this request code to tell the picker result from others.
        assertEquals(201, picker.requestCode);
        // An 800x600 input has a 4:3 aspect ratio, which makes the resizing visible below.
        Uri photo = Uri.fromFile(png(800, 600, Color.GREEN));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The JPEG is written to temp_file in the cache dir, the file the options screen later
        // uploads.
        File temp = ImgSelectActivity.Companion.getTempFile();
        assertEquals(new File(a.getCacheDir(), "temp_file"), temp);
        // Decodes only the bounds: the 800x600 pick comes out as a 1024x1024 JPEG, so this 4:3
        // input is scaled to a square.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(temp.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        assertEquals("image/jpeg 1024x1024", o.outMimeType + " " + o.outWidth + "x" + o.outHeight);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateImgToImgActivity.class.getName(), next.getComponent().getClassName());
        // The options screen receives the originally picked URI as a string, not the temp file.
        assertEquals(photo.toString(), next.getStringExtra("imageUri"));
    }

    @Test
    public void photoBackButtonCloses() throws Exception {
        ImgSelectActivity a = photoScreen();
        a.binding.backButton.performClick();
        // Back only finishes the photo screen; nothing else is checked here.
        assertTrue(a.isFinishing());
    }
}
