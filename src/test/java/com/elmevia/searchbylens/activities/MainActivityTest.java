package com.elmevia.searchbylens.activities;

import static android.Manifest.permission.*;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import app.logs.LogsFragment;
import com.elmevia.searchbylens.AI.activities.AIMainActivity;
import com.elmevia.searchbylens.R;
import com.google.firebase.auth.FirebaseAuth;
import com.zipoapps.premium.start_like_pro.StartLikeProActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import databinding.MainActivityBinding;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import timber.log.Timber;
import ui.imagesearch.ReverseImageSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  MainActivity main;
  MainActivityBinding b;

  /** Starts the main screen with the given permissions granted (FileProvider's root cache outlives a test's folders). */
  void open(String... granted) {
    ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    b = main.binding;
    idle();
  }

  static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }

  static void click(View v) { assertTrue(v.isShown()); v.performClick(); idle(); }

  IntentForResult launched() { return shadowOf(main).getNextStartedActivityForResult(); }

  Intent next(Class<?> screen) {
    Intent next = shadowOf(main).getNextStartedActivity();
    if (screen != null) assertEquals(screen.getName(), next.getComponent().getClassName());
    return next;
  }

  void returns(IntentForResult launch, int code, Intent data) { shadowOf(main).receiveResult(launch.intent, code, data); idle(); }

  void assertCropScreenShown() {
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReverseImageSearchFragment);
    assertEquals(VISIBLE, b.fragmentContainer.getVisibility());
    assertEquals(GONE, b.adContainer.getVisibility());
  }

  void assertAsked(String permission, int hint) {
    assertEquals(permission, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    assertEquals(main.getString(hint), ShadowToast.getTextOfLatestToast());
    IntentForResult prompt = launched(); // no camera or picker, at most the permission prompt
    assertTrue(prompt == null || prompt.intent.getAction().equals("android.content.pm.action.REQUEST_PERMISSIONS"));
  }

  @After public void reset() { PremiumHelper.getInstance().setPremiumForTest(false); Timber.uprootAll(); }

  @Test public void voiceSearchOpensResultsForTheBestMatch() {
    open();
    click(b.tvSearch);
    IntentForResult speech = launched();
    assertEquals("android.speech.action.RECOGNIZE_SPEECH", speech.intent.getAction());
    assertEquals(103, speech.requestCode);
    returns(speech, RESULT_OK, new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("red car", "bed car"))));
    assertEquals("red car", next(SearchResultActivity.class).getStringExtra("text"));
  }

  @Test public void voiceSearchWithoutRecognizerShowsToast() {
    open();
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    click(b.tvSearch);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" "));
    assertNull(launched());
  }

  @Test public void cameraPhotoOpensCropScreenAndBackHidesIt() {
    open(CAMERA);
    click(b.btCamera);
    IntentForResult camera = launched();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    assertEquals("com.elmevia.searchbylens.provider", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
    returns(camera, RESULT_OK, new Intent());
    assertCropScreenShown();
    main.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(GONE, b.fragmentContainer.getVisibility());
    assertEquals(VISIBLE, b.adContainer.getVisibility());
  }

  @Test public void cameraWithoutPermissionAsksAndShowsHint() {
    open();
    click(b.btCamera);
    assertAsked(CAMERA, R.string.allow_premission);
  }

  @Test public void galleryPickOpensCropScreen() {
    open(READ_MEDIA_IMAGES);
    click(b.ivHistory);
    IntentForResult pick = launched();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
    assertEquals("image/*", pick.intent.getType());
    assertEquals(102, pick.requestCode);
    returns(pick, RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
    assertCropScreenShown();
  }

  @Test public void galleryAsksForTheMediaPermissionOfTheApiLevel() {
    open();
    click(b.ivHistory);
    assertAsked(READ_MEDIA_IMAGES, R.string.give_permission_to_search_by_files);
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
    try {
      click(b.ivHistory);
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
    assertAsked(READ_EXTERNAL_STORAGE, R.string.give_permission_to_search_by_files);
  }

  @Test public void qrScanSearchesTheScannedText() {
    open();
    click(b.ivQr);
    IntentForResult scan = launched();
    Intent i = scan.intent;
    assertEquals(CaptureActivityPortrait.class.getName(), i.getComponent().getClassName());
    assertEquals(main.getString(R.string.qr_scan_prompt), i.getStringExtra("PROMPT_MESSAGE"));
    assertEquals(0, i.getIntExtra("SCAN_CAMERA_ID", -1));
    assertTrue(i.getBooleanExtra("BEEP_ENABLED", false) && i.getBooleanExtra("SCAN_ORIENTATION_LOCKED", false)
        && i.getBooleanExtra("BARCODE_IMAGE_ENABLED", false) && !i.getBooleanExtra("TORCH_ENABLED", true));
    returns(scan, RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://example.org/qr"));
    assertEquals("https://example.org/qr", next(SearchResultActivity.class).getStringExtra("text"));
  }

  @Test public void cancelledScanChangesNothing() {
    open();
    click(b.ivQr);
    returns(launched(), RESULT_CANCELED, null);
    next(CaptureActivityPortrait.class);
    assertNull(next(null));
  }

  @Test public void drawerOpensClosesAndEachItemDoesItsJob() {
    open();
    for (boolean open : new boolean[] {true, false}) {
      click(b.ivClose);
      b.drawerLayout.computeScroll(); // Robolectric draws no frames: finish the slide
      idle();
      assertEquals(open, b.drawerLayout.isDrawerOpen(b.navigationView));
    }
    Menu menu = b.navigationView.getMenu();
    menu.performIdentifierAction(R.id.nav_downloads, 0);
    assertFalse(next(ShowDownloadsActivity.class).getBooleanExtra("ai", false));
    menu.performIdentifierAction(R.id.nav_ai_history, 0);
    assertTrue(next(ShowDownloadsActivity.class).getBooleanExtra("ai", false));
    menu.performIdentifierAction(R.id.nav_premium, 0);
    next(StartLikeProActivity.class);
    menu.performIdentifierAction(R.id.nav_support, 0);
    assertEquals("mailto:" + main.getString(R.string.support_email), next(null).getDataString());
    menu.performIdentifierAction(R.id.nav_privacy_settings, 0);
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(null).getAction());
    menu.performIdentifierAction(R.id.nav_logs, 0);
    idle();
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LogsFragment);
  }

  @Test public void barIconsOpenTheirScreens() {
    open();
    click(b.ivHamburger);
    next(AIMainActivity.class);
    click(b.ivSpeech);
    next(StartLikeProActivity.class);
    click(b.ivProfile);
    next(ShowDownloadsActivity.class);
    click(b.ivTranslate);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    edit(dialog.getWindow().getDecorView()).setText("red car");
    click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals("red car", next(SearchResultActivity.class).getStringExtra("text"));
  }

  static EditText edit(View v) {
    if (v instanceof EditText) return (EditText) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      EditText found = edit(((ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  @Test public void premiumUserSeesPremiumStateOnResume() {
    PremiumHelper.getInstance().setPremiumForTest(true);
    open();
    assertEquals(GONE, b.ivSpeech.getVisibility());
    assertEquals(VISIBLE, b.ivPremium.getVisibility());
    Menu menu = b.navigationView.getMenu();
    assertFalse(menu.findItem(R.id.nav_premium).isVisible());
    assertEquals(main.getString(R.string.nav_support_vip), menu.findItem(R.id.nav_support).getTitle().toString());
    assertFalse(menu.findItem(R.id.nav_privacy_settings).isVisible());
  }

  @Test public void withoutUserSignsInAnonymously() {
    FirebaseAuth.failNextSignInForTest(null);
    open();
    assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
  }

  @Test public void failedSignInIsLoggedAndScreenStays() {
    ArrayList<Throwable> logged = new ArrayList<>();
    Timber.plant(new Timber.Tree() {
      @Override protected void log(int priority, String tag, String message, Throwable t) { logged.add(t); }
    });
    IllegalStateException failure = new IllegalStateException("offline");
    FirebaseAuth.failNextSignInForTest(failure);
    open();
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    assertEquals(Arrays.asList(failure), logged);
    assertFalse(main.isFinishing());
  }
}
