package app.imgtoimg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import com.elmevia.searchbylens.AI.activities.CreateImgToImgActivity;
import com.elmevia.searchbylens.AI.activities.ImgSelectActivity;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The photo screen: the chosen model picture, the picker and what a picked photo becomes, back. */
public class PhotoPickTest extends ImgToImgBase {

    private ImgSelectActivity open() throws Exception {
        M.getImageUris().add(Uri.fromFile(png(10, 10, Color.RED)));
        M.getImageUris().add(Uri.fromFile(png(20, 30, Color.BLUE)));
        return Robolectric.buildActivity(ImgSelectActivity.class, new Intent().putExtra("pos", 1)).setup().get();
    }

    @Test
    public void showsChosenModelPicture() throws Exception {
        ImgSelectActivity a = open();
        await(() -> a.binding.modelImage.getDrawable() != null);
        assertEquals(Color.BLUE, ((android.graphics.drawable.BitmapDrawable) a.binding.modelImage.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void pickedPhotoIsScaledToJpegAndOpensOptions() throws Exception {
        ImgSelectActivity a = open();
        a.binding.pickCard.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(201, picker.requestCode);
        Uri photo = Uri.fromFile(png(800, 600, Color.GREEN));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        File temp = ImgSelectActivity.Companion.getTempFile();
        assertEquals(new File(a.getCacheDir(), "temp_file"), temp);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        byte[] jpeg = java.nio.file.Files.readAllBytes(temp.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(1024, o.outWidth);
        assertEquals(1024, o.outHeight);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateImgToImgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photo.toString(), next.getStringExtra("imageUri"));
    }

    @Test
    public void backButtonCloses() throws Exception {
        ImgSelectActivity a = open();
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
