/*
 * Tests the crop screen fragment that the main screen opens after a gallery pick. open grants
 * media access, writes a 40x20 PNG into the cache, clicks the gallery icon and returns that file
 * as the picker's result. It then takes the fragment from the main screen's container along with
 * its binding. The tests upload the picture, rotate it and use the hint, banner and cancel
 * controls.
 */
package com.elmevia.searchbylens.activities;

import static android.view.View.*;
import static com.elmevia.searchbylens.activities.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import com.elmevia.searchbylens.R;
import com.zipoapps.premium.start_like_pro.StartLikeProActivity;
import databinding.ReverseImageSearchBinding;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ui.imagesearch.ReverseImageSearchFragment;

/**
 * Native graphics makes bitmaps hold real pixels, which the PNG written in open and the width and
 * height checks after cropping and rotating depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropScreenTest {
  MainActivity main;
  ReverseImageSearchFragment crop;
  ReverseImageSearchBinding b;

  /** Picks a 40x20 picture from the gallery on the main screen, which opens the crop screen over it. */
  void open() throws IOException {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    File png = new File(main.getCacheDir(), "pick.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    click(main.binding.ivHistory);
    Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
    shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    // Idling lets the result handler open the fragment before it is looked up.
    idle();
    crop = (ReverseImageSearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    b = crop.binding;
  }

  /**
   * Returns the next started screen's class name and its url extra joined by a space; a missing
   * extra appears as the word null.
   */
  String next() {
    Intent next = shadowOf(main).getNextStartedActivity();
    return next.getComponent().getClassName() + " " + next.getStringExtra("url");
  }

  @Test public void proceedUploadsThePictureAndOpensResultsForIt() throws IOException {
    open();
    assertEquals(40, b.imageToSend.getCroppedImage().getWidth());
    File cache = main.getExternalCacheDir(); // a file in its place: the temp file can't be made
    // The external cache folder is deleted and an empty file is created at its path.
    ReverseImageSearchFragment.Companion.deleteRecursive(cache);
    new FileOutputStream(cache).close();
    click(b.imageProceed);
    // The first proceed must fail with a toast that mentions a directory.
    assertTrue(ShadowToast.getTextOfLatestToast().contains("directory"));
    // Removing the blocking file lets the second proceed succeed.
    cache.delete();
    click(b.imageProceed);
    // Split at the space into the results screen's class and the uploaded file name passed as url.
    String[] opened = next().split(" ");
    assertEquals(SearchResultActivity.class.getName(), opened[0]);
    assertTrue(opened[1].startsWith("reverseimagesearch_"));
    // The uploaded file must exist and be non-empty under the files folder's firebase-storage
    // directory.
    assertTrue(new File(main.getFilesDir(), "firebase-storage/" + opened[1]).length() > 0);
    // The upload's progress dialog must be the latest dialog shown, and it must be closed by now.
    assertSame(crop.getProgressDialog(), ShadowDialog.getLatestDialog());
    assertFalse(crop.getProgressDialog().isShowing());
  }

  @Test public void rotateTurnsThePictureAndDoneKeepsIt() throws IOException {
    open();
    click(b.rotateLayout);
    assertEquals(VISIBLE, b.cropLayout.getVisibility());
    // One click between opening and confirming the rotation turns the picture a quarter, so 40x20
    // must come out as 20x40.
    click(b.SettingsImage);
    click(b.rotatedoneLayout);
    assertEquals(GONE, b.cropLayout.getVisibility());
    assertEquals(20, b.imageToSend.getCroppedImage().getWidth());
    assertEquals(40, b.imageToSend.getCroppedImage().getHeight());
  }

  @Test public void hintBannerAndCancelButtons() throws IOException {
    open();
    click(b.BackButton);
    assertEquals(GONE, b.hintLayout.getVisibility());
    click(b.progressBanner);
    // The banner opens the premium screen without a url extra, hence the trailing null.
    assertEquals(StartLikeProActivity.class.getName() + " null", next());
    click(b.cancelProceed);
    // Cancel hides the crop container and shows the ad container again.
    assertEquals(GONE, main.binding.fragmentContainer.getVisibility());
    assertEquals(VISIBLE, main.binding.adContainer.getVisibility());
  }
}
