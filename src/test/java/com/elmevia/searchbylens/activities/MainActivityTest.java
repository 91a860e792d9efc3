/*
 * Drives the main screen under Robolectric, and its static click, idle and freshFileProvider serve
 * the other screen tests too. open grants the given permissions, builds the activity and idles.
 * launched, returns and next read the activity's started intents and deliver their results, while
 * assertAsked and answer play out the runtime permission prompt. Tests cover voice, camera,
 * gallery and QR search, the drawer and bar icons, premium state and anonymous sign-in.
 */
package com.elmevia.searchbylens.activities;

import static android.Manifest.permission.*;
import static android.app.Activity.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.*;
import androidx.core.content.FileProvider;
import app.logs.LogsFragment;
import com.elmevia.searchbylens.AI.activities.AIMainActivity;
import com.elmevia.searchbylens.R;
import com.google.firebase.auth.FirebaseAuth;
import com.zipoapps.premium.start_like_pro.StartLikeProActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import databinding.MainActivityBinding;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import timber.log.Timber;
import ui.imagesearch.ReverseImageSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  MainActivity main;
  MainActivityBinding b;

  void open(String... granted) {
    // Runs before every build so provider roots tied to earlier tests' folders are dropped.
    freshFileProvider();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    b = main.binding;
    // Idling after setup lets work posted during start-up, such as sign-in, run before the test
    // checks anything.
    idle();
  }

  /** FileProvider caches its roots, which would outlive the test's folders. */
  static void freshFileProvider() { ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear(); }

  /**
   * Moves the main looper's clock on by one second, running posted and delayed work due in that
   * time; each click and delivered result ends with it.
   */
  static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }

  /**
   * isShown is asserted first, so a click on a hidden view, which no user could make, fails the
   * test instead of quietly running its listener.
   */
  static void click(View v) { assertTrue(v.isShown()); v.performClick(); idle(); }

  /**
   * Each call takes one intent off Robolectric's list of activities started for a result, and it
   * returns null when none is left; tests use that null to show nothing was launched.
   */
  IntentForResult launched() { return shadowOf(main).getNextStartedActivityForResult(); }

  /**
   * Delivers the result for that launch and idles, so the activity's result callback has run
   * before the next assertion.
   */
  void returns(IntentForResult launch, int code, Intent data) { shadowOf(main).receiveResult(launch.intent, code, data); idle(); }

  /**
   * A null screen skips the class check. The returned intent may itself be null, which next(null)
   * callers assert when nothing should have started.
   */
  Intent next(Class<?> screen) {
    Intent next = shadowOf(main).getNextStartedActivity();
    if (screen != null) assertEquals(screen.getName(), next.getComponent().getClassName());
    return next;
  }

  /**
   * The crop fragment stays attached either way; shown only decides whether its container or the
   * ad container is visible, and the two are set opposite.
   */
  void assertCropScreen(boolean shown) {
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReverseImageSearchFragment);
    assertEquals(shown ? VISIBLE : GONE, b.fragmentContainer.getVisibility());
    assertEquals(shown ? GONE : VISIBLE, b.adContainer.getVisibility());
  }

  IntentForResult assertAsked(String permission, int hint) {
    // Checks the first permission of the last request and that the matching hint toast was shown.
    assertEquals(permission, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    assertEquals(main.getString(hint), ShadowToast.getTextOfLatestToast());
    IntentForResult prompt = launched(); // no camera or picker, only the permission prompt
    assertTrue(prompt.intent.getAction().endsWith("REQUEST_PERMISSIONS"));
    return prompt;
  }

  /** The user answers the permission prompt; allowing grants what it asked for. */
  void answer(IntentForResult prompt, boolean allow) {
    // The prompt's own list of names is read back so the result reports the same permissions. One
    // result value is sent, 0 for granted and -1 for denied.
    String[] asked = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    // Granting happens before the result is delivered, so any permission check the activity makes
    // while handling it already sees the grant.
    if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    returns(prompt, RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {allow ? 0 : -1}));
  }

  /**
   * Premium state and planted Timber trees would otherwise carry over into the next test.
   */
  @After public void reset() { PremiumHelper.getInstance().setPremiumForTest(false); Timber.uprootAll(); }

  @Test public void voiceSearchOpensResultsForTheBestMatch() {
    open();
    click(b.tvSearch);
    IntentForResult speech = launched();
    assertEquals("android.speech.action.RECOGNIZE_SPEECH 103", speech.intent.getAction() + " " + speech.requestCode);
    // Two candidates come back, and only the first must become the search text.
    ArrayList<String> heard = new ArrayList<>(Arrays.asList("red car", "bed car"));
    returns(speech, RESULT_OK, new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", heard));
    assertEquals("red car", next(SearchResultActivity.class).getStringExtra("text"));
  }

  @Test public void voiceSearchWithoutRecognizerShowsToast() {
    open();
    // checkActivities(true) makes Robolectric refuse intents that no activity resolves, so
    // starting speech recognition fails.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    click(b.tvSearch);
    // A toast starting with a space is expected, and nothing may be left started for a result.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" "));
    assertNull(launched());
  }

  @Test public void cameraPhotoOpensCropScreenAndBackHidesIt() {
    open(CAMERA);
    click(b.btCamera);
    IntentForResult camera = launched();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    // The camera must write into a URI from the app's own file provider.
    assertEquals("com.elmevia.searchbylens.provider", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
    // The data intent is empty because the photo goes to the output URI given above.
    returns(camera, RESULT_OK, new Intent());
    assertCropScreen(true);
    // Back must hide the crop container while leaving the fragment in place.
    main.getOnBackPressedDispatcher().onBackPressed();
    assertCropScreen(false);
  }

  @Test public void cameraWithoutPermissionAsksAndShowsHint() {
    open();
    click(b.btCamera);
    // The first prompt is denied and must launch no camera; the second is allowed and the camera
    // intent must follow.
    answer(assertAsked(CAMERA, R.string.allow_premission), false);
    assertNull(launched());
    click(b.btCamera);
    answer(assertAsked(CAMERA, R.string.allow_premission), true);
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, launched().intent.getAction());
  }

  @Test public void galleryPickOpensCropScreen() {
    open(READ_MEDIA_IMAGES);
    click(b.ivHistory);
    IntentForResult pick = launched();
    // Action, MIME type and request code are joined into one string so a single assertion covers
    // all three.
    assertEquals("android.intent.action.GET_CONTENT image/* 102", pick.intent.getAction() + " " + pick.intent.getType() + " " + pick.requestCode);
    returns(pick, RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
    assertCropScreen(true);
  }

  @Test public void galleryAsksForTheMediaPermissionOfTheApiLevel() {
    open();
    click(b.ivHistory);
    answer(assertAsked(READ_MEDIA_IMAGES, R.string.give_permission_to_search_by_files), true);
    assertEquals(Intent.ACTION_GET_CONTENT, launched().intent.getAction());
    // SDK_INT is lowered to 32 for one click, and the finally block puts 35 back even if the click
    // fails, so later steps run at the normal level again.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
    try {
      click(b.ivHistory);
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
    // At level 32 the older storage permission is expected instead of READ_MEDIA_IMAGES.
    answer(assertAsked(READ_EXTERNAL_STORAGE, R.string.give_permission_to_search_by_files), true);
    assertEquals(Intent.ACTION_GET_CONTENT, launched().intent.getAction());
  }

  @Test public void qrScanSearchesTheScannedText() {
    open();
    click(b.ivQr);
    IntentForResult scan = launched();
    Intent i = scan.intent;
    assertEquals(CaptureActivityPortrait.class.getName(), i.getComponent().getClassName());
    // The extras are joined in order: prompt, camera id 0, beep on, orientation locked, barcode
    // image on, torch off.
    assertEquals(main.getString(R.string.qr_scan_prompt) + " 0 true true true false", i.getStringExtra("PROMPT_MESSAGE") + " "
        + i.getExtras().get("SCAN_CAMERA_ID") + " " + i.getExtras().get("BEEP_ENABLED") + " " + i.getExtras().get("SCAN_ORIENTATION_LOCKED")
        + " " + i.getExtras().get("BARCODE_IMAGE_ENABLED") + " " + i.getExtras().get("TORCH_ENABLED"));
    returns(scan, RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://example.org/qr"));
    assertEquals("https://example.org/qr", next(SearchResultActivity.class).getStringExtra("text"));
  }

  @Test public void cancelledScanChangesNothing() {
    open();
    click(b.ivQr);
    // The cancelled scan delivers no data.
    returns(launched(), RESULT_CANCELED, null);
    // The only started intent is the scanner itself, and after it nothing else, such as a results
    // screen, may have started.
    next(CaptureActivityPortrait.class);
    assertNull(next(null));
  }

  @Test public void drawerOpensClosesAndEachItemDoesItsJob() {
    open();
    // The close icon toggles the drawer, so the first pass expects it open and the second closed.
    for (boolean open : new boolean[] {true, false}) {
      click(b.ivClose);
      b.drawerLayout.computeScroll(); // Robolectric draws no frames: finish the slide
      idle();
      assertEquals(open, b.drawerLayout.isDrawerOpen(b.navigationView));
    }
    int[] items = {R.id.nav_downloads, R.id.nav_ai_history, R.id.nav_premium, R.id.nav_support, R.id.nav_privacy_settings};
    String[] opened = {"ShowDownloadsActivity false", "ShowDownloadsActivity true", "StartLikeProActivity false",
        Intent.ACTION_SENDTO + " mailto:" + main.getString(R.string.support_email),
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + main.getPackageName()};
    for (int i = 0; i < items.length; i++) {
      b.navigationView.getMenu().performIdentifierAction(items[i], 0);
      Intent next = next(null);
      // replaceAll drops everything up to the last dot, leaving only the class's simple name.
      assertEquals(opened[i], next.getComponent() != null
          ? next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getBooleanExtra("ai", false)
          : next.getAction() + " " + next.getDataString());
    }
    // Logs is chosen twice, yet only one fragment may end up in the manager, so a repeated choice
    // must not add another.
    for (int i = 0; i < 2; i++) b.navigationView.getMenu().performIdentifierAction(R.id.nav_logs, 0);
    idle();
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LogsFragment);
    assertEquals(1, main.getSupportFragmentManager().getFragments().size());
  }

  @Test public void barIconsOpenTheirScreens() {
    open();
    click(b.ivHamburger);
    next(AIMainActivity.class);
    click(b.ivSpeech);
    next(StartLikeProActivity.class);
    click(b.ivProfile);
    next(ShowDownloadsActivity.class);
    // A lone space counts as empty: the field must show an error and nothing may start.
    b.searchField.setText(" ");
    click(b.ivTranslate);
    assertEquals(main.getString(R.string.empty_search), b.searchField.getError().toString());
    assertNull(next(null));
    b.searchField.setText("red car");
    click(b.ivTranslate);
    assertEquals("red car", next(SearchResultActivity.class).getStringExtra("text"));
  }

  @Test public void premiumUserSeesPremiumStateOnResume() {
    // Premium is set before open so the first resume already sees it.
    PremiumHelper.getInstance().setPremiumForTest(true);
    open();
    assertEquals(GONE, b.ivSpeech.getVisibility());
    assertEquals(VISIBLE, b.ivPremium.getVisibility());
    Menu menu = b.navigationView.getMenu();
    // The premium and privacy items must both be hidden.
    assertFalse(menu.findItem(R.id.nav_premium).isVisible() || menu.findItem(R.id.nav_privacy_settings).isVisible());
    assertEquals(main.getString(R.string.nav_support_vip), menu.findItem(R.id.nav_support).getTitle().toString());
  }

  @Test public void withoutUserSignsInAnonymously() {
    FirebaseAuth.failNextSignInForTest(null);
    open();
    // With no signed-in user at start, opening the screen must end with one signed in.
    assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
  }

  @Test public void failedSignInIsLogged() {
    ArrayList<Throwable> logged = new ArrayList<>();
    // The tree records only the throwable of each log call, to compare with the sign-in failure.
    Timber.plant(new Timber.Tree() {
      @Override protected void log(int priority, String tag, String message, Throwable t) { logged.add(t); }
    });
    Exception failure = new IllegalStateException("offline");
    FirebaseAuth.failNextSignInForTest(failure);
    open();
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    // The failure must be logged exactly once, as the same object.
    assertEquals(Arrays.asList(failure), logged);
  }
}
