package app.imgtoimg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elmevia.searchbylens.AI.activities.ImgSelectActivity;
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity;
import databinding.ModelImgToImgBinding;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The model screen: the storage models in a grid, the offline retry, a tap, back. */
public class ModelsTest extends ImgToImgBase {

    @Test
    public void gridListsModelsAsTheyArrive() {
        ModelImgToImgActivity a = Robolectric.buildActivity(ModelImgToImgActivity.class).create().get();
        ModelImgToImgBinding b = a.binding;
        assertEquals(View.VISIBLE, b.loadingLayout.getVisibility());
        for (int i = 0; i < 50 && b.modelsRecycler.getAdapter() == null; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, b.modelsRecycler.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, b.loadingLayout.getVisibility());
        idle();
        assertEquals(2, ((GridLayoutManager) b.modelsRecycler.getLayoutManager()).getSpanCount());
        assertEquals(4, b.modelsRecycler.getAdapter().getItemCount());
        assertEquals(Arrays.asList("model_1.png", "model_2.png", "model_3.png", "model_4.png"), M.getImageBase64List());
    }

    @Test
    public void offlineShowsRetryDialogAndRetryLoads() {
        online(false);
        Robolectric.buildActivity(ModelImgToImgActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(M.getImageUris().isEmpty());
        online(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(4, M.getImageUris().size());
    }

    @Test
    public void tapOnModelOpensPhotoPickWithItsPosition() {
        ModelImgToImgActivity a = Robolectric.buildActivity(ModelImgToImgActivity.class).setup().get();
        RecyclerView grid = a.binding.modelsRecycler;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("pos", -1));
        assertEquals("model_3.png", M.getSelectedItem());
    }

    @Test
    public void backButtonClearsSharedListsAndCloses() {
        ModelImgToImgActivity a = Robolectric.buildActivity(ModelImgToImgActivity.class).setup().get();
        a.binding.backButton.performClick();
        assertTrue(M.getImageUris().isEmpty());
        assertTrue(M.getImageBase64List().isEmpty());
        assertTrue(a.isFinishing());
    }
}
