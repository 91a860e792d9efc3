/*
 * Each test builds or drives a platform object through the compat wrappers and reads the result
 * back through the platform's own getters. A wrapper that sets the wrong field or passes arguments
 * in the wrong order therefore fails. A static touch exploration cache is cleared after every
 * test, and the last test checks StyleableAttrs arrays against framework attribute ids.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Insets;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityManager;
import app.accessibility.TouchExplorationCache;
import app.attrs.StyleableAttrs;
import com.google.android.gms.internal.ads.zzfyf;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformWrappersTest {
  /**
   * Runs after every test and clears the static cached value, so one test's reading cannot leak
   * into the next.
   */
  @After public void forgetCachedState() {
    TouchExplorationCache.cachedTouchExploration = null;
  }

  @Test public void touchExplorationIsReadOnceAndOnlyWhileEnabled() {
    Context context = RuntimeEnvironment.getApplication();
    AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    shadowOf(manager).setTouchExplorationEnabled(true);
    TouchExplorationCache cache = new TouchExplorationCache();
    // enabled starts false, so false comes back and nothing is cached, even though touch
    // exploration is on.
    assertFalse(cache.isTouchExplorationEnabled(context));
    assertNull(TouchExplorationCache.cachedTouchExploration);
    cache.enabled = true;
    assertTrue(cache.isTouchExplorationEnabled(context));
    // The manager is switched off, yet a new cache with enabled set still answers true. The value
    // read earlier is taken from the static field rather than read again.
    shadowOf(manager).setTouchExplorationEnabled(false);
    TouchExplorationCache other = new TouchExplorationCache();
    other.enabled = true;
    assertTrue(other.isTouchExplorationEnabled(context));
  }

  @Test public void wrappersHandTheirValuesToThePlatform() {
    // Only LOG_SESSION_ID_NONE counts as the none id; an id built from "abc" does not.
    assertTrue(MediaMetricsCompat.isNoneSessionId(LogSessionId.LOG_SESSION_ID_NONE));
    assertFalse(MediaMetricsCompat.isNoneSessionId(new LogSessionId("abc")));
    ContentInfo.Builder content = MediaMetricsCompat.newContentInfoBuilder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_CLIPBOARD);
    // The link URI goes through PlaybackMetricsCompat and the source through MediaMetricsCompat,
    // so one build checks both classes together.
    PlaybackMetricsCompat.setLinkUri(content, Uri.parse("https://example.org/a"));
    ContentInfo info = content.build();
    assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
    assertEquals(Uri.parse("https://example.org/a"), info.getLinkUri());

    PlaybackMetrics.Builder playback = new PlaybackMetrics.Builder();
    MediaMetricsCompat.setVideoFramesPlayed(playback, 30);
    MediaMetricsCompat.setStreamType(playback, PlaybackMetrics.STREAM_TYPE_HLS);
    PlaybackMetricsCompat.setDrmType(playback, PlaybackMetrics.DRM_TYPE_WIDEVINE_L1);
    PlaybackMetricsCompat.setNetworkTransferDuration(playback, 1500);
    PlaybackMetricsCompat.setMediaDuration(playback, 60000);
    PlaybackMetrics metrics = playback.build();
    // All five numbers sit in one array, so a value written to the wrong field shows up at its
    // position, for example 1500 landing in media duration.
    assertArrayEquals(new long[] {30, PlaybackMetrics.STREAM_TYPE_HLS, PlaybackMetrics.DRM_TYPE_WIDEVINE_L1, 1500, 60000},
        new long[] {metrics.getVideoFramesPlayed(), metrics.getStreamType(), metrics.getDrmType(),
            metrics.getNetworkTransferDurationMillis(), metrics.getMediaDurationMillis()});

    TrackChangeEvent.Builder track = new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_VIDEO);
    // setTrackStateNew must leave the track state as TRACK_STATE_ON, the first expected entry.
    MediaMetricsCompat.setTrackStateNew(track);
    MediaMetricsCompat.setTrackWidth(track, 640);
    PlaybackMetricsCompat.setTrackHeight(track, 480);
    MediaMetricsCompat.setTrackLanguage(track, "en");
    PlaybackMetricsCompat.setTrackLanguageRegion(track, "GB");
    PlaybackMetricsCompat.setTrackChangeReason(track, TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE);
    TrackChangeEvent event = track.build();
    assertEquals(Arrays.asList(TrackChangeEvent.TRACK_STATE_ON, 640, 480, "en", "GB", TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE),
        Arrays.asList(event.getTrackState(), event.getWidth(), event.getHeight(), event.getLanguage(),
            event.getLanguageRegion(), event.getTrackChangeReason()));
    // Error code 5 set on the new builder must come back from build unchanged.
    assertEquals(5, MediaMetricsCompat.newPlaybackErrorBuilder().setException(new Exception()).setErrorCode(5).build().getErrorCode());

    assertEquals(Arrays.asList("a", "b"),
        RouteCompat.newRouteDiscoveryPreferenceBuilder(new zzfyf<>("a", "b")).build().getPreferredFeatures());
    // With no features given, shouldPerformActiveScan must be false.
    assertFalse(RouteCompat.newRouteDiscoveryPreferenceBuilder(new zzfyf<>()).build().shouldPerformActiveScan());

    Insets top = Insets.of(0, 5, 0, 0);
    // assertSame requires the very Insets object passed in, not an equal copy.
    assertSame(top, WindowInsetsCompat.newBounds(top, Insets.NONE).getLowerBound());
    WindowInsets.Builder insets = new WindowInsets.Builder();
    WindowInsetsCompat.setInsets(insets, WindowInsets.Type.statusBars(), top);
    assertEquals(top, insets.build().getInsets(WindowInsets.Type.statusBars()));
  }

  @Test public void systemBarAppearanceFlagsAndMasks() {
    List<Integer> calls = new ArrayList<>();
    // A dynamic proxy implements WindowInsetsController and records the first two arguments of
    // every call as integers, in call order.
    WindowInsetsController controller = (WindowInsetsController) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {WindowInsetsController.class}, (proxy, method, args) -> {
          calls.add((Integer) args[0]);
          calls.add((Integer) args[1]);
          return null;
        });
    int nav = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
    int status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    RouteCompat.setSystemBarsAppearanceDark(controller);
    RouteCompat.setSystemBarsAppearanceMasked(controller, nav | 1);
    WindowInsetsCompat.setSystemBarsAppearanceLight(controller);
    // Six entries mean three calls, read in pairs: (nav, nav), then (nav | 1, status | nav), then
    // (status, status).
    assertEquals(Arrays.asList(nav, nav, nav | 1, status | nav, status, status), calls);
  }

  @Test public void styleableArraysHoldTheFrameworkAttributesInAscendingOrder() {
    // copyOf compares only the leading entries of mixedAttrs and pairedAttrs; the rest of each
    // array is checked only by the sort loop below.
    assertArrayEquals(new int[] {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar},
        Arrays.copyOf(StyleableAttrs.mixedAttrs, 3));
    assertArrayEquals(new int[] {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
        android.R.attr.ttcIndex, android.R.attr.fontVariationSettings}, Arrays.copyOf(StyleableAttrs.pairedAttrs, 5));
    assertArrayEquals(new int[] {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
        android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
        android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
        android.R.attr.endY}, StyleableAttrs.frameworkAttrs);
    assertArrayEquals(new int[] {android.R.attr.color, android.R.attr.offset}, StyleableAttrs.shortFrameworkAttrs);
    // Each of these three arrays must already be in ascending order. frameworkAttrs and
    // shortFrameworkAttrs are left out of this check.
    for (int[] ids : new int[][] {StyleableAttrs.mixedAttrs, StyleableAttrs.appAttrs, StyleableAttrs.pairedAttrs}) {
      // A clone is sorted, so the array under test stays untouched and can be compared against it.
      int[] sorted = ids.clone();
      Arrays.sort(sorted);
      assertArrayEquals(sorted, ids);
    }
  }
}
