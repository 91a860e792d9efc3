/*
 * Tests the downloads screen. open builds it with the ai extra and polls the main looper until the
 * loading view is gone. One test lists files from the public downloads folder newest first, opens
 * one in the crop fragment through the app's file provider, and walks back through the fragment,
 * the preview and the screen. The other checks AI history mode with no images.
 */
package com.elmevia.searchbylens.activities;

import static android.view.View.*;
import static com.elmevia.searchbylens.activities.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.*;
import androidx.recyclerview.widget.RecyclerView;
import com.elmevia.searchbylens.R;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowEnvironment;
import ui.imagesearch.ReverseImageSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
  ShowDownloadsActivity a;

  /** Opens the downloads screen and waits (at most 5 s) until its background listing has been shown. */
  void open(boolean ai) throws InterruptedException {
    // Cached file provider roots are cleared so the content URI is built from this test's folders.
    freshFileProvider();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDownloadsActivity.class).putExtra("ai", ai);
    a = Robolectric.buildActivity(ShowDownloadsActivity.class, intent).setup().get();
    // At most 200 rounds of a 25 ms sleep and a looper idle bound the wait at 5 s, and the
    // assertion after the loop fails if loading never finished.
    for (int i = 0; i < 200 && a.binding.loadingLayout.getVisibility() == VISIBLE; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(GONE, a.binding.loadingLayout.getVisibility());
  }

  @Test public void listsNewestFirstAndOpensTheChosenOneInTheCropScreen() throws Exception {
    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Reverse Image Search");
    folder.mkdirs();
    ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath()); // as on a device
    String[] names = {"img_2.jpg", "img_3.jpg", "img_1.jpg"};
    for (int i = 0; i < 3; i++) {
      File file = Files.write(new File(folder, names[i]).toPath(), new byte[] {1}).toFile();
      // Times come out as 2,000,000 for img_2, 3,000,000 for img_3 and 1,000,000 for img_1, so
      // newest first is img_3, img_2, img_1.
      file.setLastModified(1_000_000L * (i == 2 ? 1 : i + 2));
    }
    open(false);
    assertEquals(Arrays.asList("img_3.jpg", "img_2.jpg", "img_1.jpg"), Arrays.asList(a.getDownloadedFiles().stream().map(File::getName).toArray()));
    RecyclerView list = a.binding.recyclerView;
    list.measure(0, 0); // Robolectric lays out no frame
    list.layout(0, 0, 1080, 1920);
    // Position 0 is the newest file, img_3.
    click(list.findViewHolderForAdapterPosition(0).itemView);
    ReverseImageSearchFragment crop = (ReverseImageSearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.addressFragment);
    // The file is handed over as a provider content URI, with the space in the folder name encoded
    // as %20.
    assertEquals("content://com.elmevia.searchbylens.provider/downloads/Reverse%20Image%20Search/img_3.jpg", crop.getArguments().getString("imageUri"));
    assertEquals(VISIBLE, a.binding.fragmentContainer.getVisibility());
    // Back must close the crop fragment without finishing the screen.
    a.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(GONE, a.binding.fragmentContainer.getVisibility());
    assertFalse(a.isFinishing());
    click(list.findViewHolderForAdapterPosition(1).itemView);
    click(a.binding.backButton); // ClickDispatcher kind 4: the preview closes first
    assertEquals(GONE, a.binding.previewLayout.getVisibility());
    assertFalse(a.isFinishing());
    // With nothing left open, back must finish the screen.
    click(a.binding.backButton);
    assertTrue(a.isFinishing());
  }

  @Test public void aiHistoryWithoutImagesShowsItsTitleAndNoList() throws Exception {
    open(true);
    // With ai set, the title must switch to the AI history text and the list must stay hidden when
    // no images exist.
    assertEquals(a.getString(R.string.ai_art_generation_history_text), a.binding.titleText.getText().toString());
    assertEquals(GONE, a.binding.recyclerView.getVisibility());
  }
}
