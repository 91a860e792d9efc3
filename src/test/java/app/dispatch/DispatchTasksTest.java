/*
 * Robolectric tests of DispatchTask, CallbackTask and ResultTask and of the helpers they drive.
 * Each task is built with a target object and an integer code, run synchronously, and checked
 * through Android shadows, with each code paired to the target it expects. Other tests cover a
 * separator-joined string list preference, the installation register and refresh flow, thread
 * priority and StrictMode settings, a callable-backed future, layout callbacks, camera preview and
 * autofocus, and a toolbar's action view. Posted main-looper work runs only when a test idles the
 * shadow looper.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.b_2;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import capture.CameraController;
import capture.CameraSession;
import capture.FocusController;
import display.WindowLayout;
import events.IdChangeListener;
import executors.CallableFuture;
import executors.ThreadSettings;
import installations.InstallationException;
import installations.InstallationManager;
import persistence.InstallationEntry;
import persistence.InstallationStore;
import persistence.InstallationStore.RegistrationStatus;
import platform.AppContainer;
import v4.StringListPreference;
import windowing.LayoutTracker;

@RunWith(RobolectricTestRunner.class)
public class DispatchTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stringListPreferenceSavesSeparatorAfterEveryItem() {
        // Runnable::run as the executor runs any handed-off work on the calling thread, so the
        // stored string can be read right after add.
        StringListPreference list = new StringListPreference(app.getSharedPreferences("q", 0), "topics", ",", Runnable::run);
        list.add("a");
        list.add("b");
        // The separator follows each item, the last included: adding "a" then "b" stores "a,b,",
        // and reloading splits it back into two items with no empty trailing one.
        assertEquals("a,b,", app.getSharedPreferences("q", 0).getString("topics", null));
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(new StringListPreference(app.getSharedPreferences("q", 0), "topics", ",", Runnable::run).items));
    }

    @Test
    public void profileTaskIsPostedFiveToSixSecondsLater() {
        // Running with a null target and the application posts one delayed task; its delay is the
        // shadow's next scheduled time minus the current uptime.
        new DispatchTask(null, app).run();
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue("delay " + delay, delay >= 5000 && delay < 6000);
        // After six idle seconds the posted task has run and nothing else is queued, so the next
        // scheduled time reads zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Records what the installation flow reports. */
    static final class Installation extends InstallationManager implements IdChangeListener, InstallationManager.StateListener {
        /**
         * Holds id changes, state statuses and error class names in the order the manager reports
         * them.
         */
        final List<Object> events = new ArrayList<>();
        /**
         * Returned by refreshAuthToken as the refresh answer; null unless a test sets it.
         */
        InstallationEntry refreshed;
        /**
         * When set, registerInstallation throws it instead of registering.
         */
        InstallationException failure;

        /**
         * The lambda gives the same refresh flag for every entry, so tests built with true take
         * the refreshAuthToken path for a stored entry.
         */
        Installation(Context context, boolean refresh) {
            super(new AppContainer(context), new InstallationStore(context), entry -> refresh);
            // Listening both for id changes and for states lets one log show both kinds of report
            // in order.
            addIdListener(this);
            stateListeners.add(this);
        }

        @Override
        public InstallationEntry registerInstallation(InstallationEntry entry) throws InstallationException {
            if (failure != null) {
                throw failure;
            }
            return super.registerInstallation(entry);
        }

        @Override
        public InstallationEntry refreshAuthToken(InstallationEntry entry) {
            return refreshed;
        }

        @Override
        public void onIdChanged() {
            events.add("id changed");
        }

        @Override
        public void onState(InstallationEntry entry) {
            events.add(entry.status());
        }

        @Override
        public void onError(Exception error) {
            events.add(error.getClass().getSimpleName());
        }
    }

    @Test
    public void installationRegistersCachesIdAndNotifies() {
        Installation installation = new Installation(app, false);
        // A fresh store gets an entry registered and its id cached, reported as one id change
        // followed by a REGISTERED state.
        installation.update(Runnable::run);
        InstallationEntry stored = installation.store.read();
        assertEquals(RegistrationStatus.REGISTERED, stored.status());
        assertEquals(stored.id, installation.cachedId);
        assertEquals(Arrays.asList("id changed", RegistrationStatus.REGISTERED), installation.events);
    }

    @Test
    public void installationRefreshRulesAndErrors() {
        Installation idle = new Installation(app, false);
        // An already registered entry with refresh off produces no events at all.
        idle.store.write(new InstallationEntry("fid", RegistrationStatus.REGISTERED));
        idle.update(Runnable::run);
        assertTrue(idle.events.isEmpty());

        Installation refresh = new Installation(app, true);
        // A refresh answering REGISTER_ERROR is stored as that status, reported as an
        // InstallationException, and leaves no cached id.
        refresh.refreshed = new InstallationEntry("fid", RegistrationStatus.REGISTER_ERROR);
        refresh.update(Runnable::run);
        assertEquals(RegistrationStatus.REGISTER_ERROR, refresh.store.read().status());
        assertEquals(Arrays.asList("InstallationException"), refresh.events);
        assertNull(refresh.cachedId);

        Installation retry = new Installation(app, true);
        retry.store.write(new InstallationEntry("fid", RegistrationStatus.REGISTERED));
        // A refresh answering NOT_GENERATED with no id yields an id change followed by an
        // IOException report.
        retry.refreshed = new InstallationEntry(null, RegistrationStatus.NOT_GENERATED);
        retry.update(Runnable::run);
        assertEquals(Arrays.asList("id changed", "IOException"), retry.events);

        Installation failing = new Installation(app, false);
        failing.store.write(new InstallationEntry("old", RegistrationStatus.UNREGISTERED));
        // A failed registration is reported, while the stored UNREGISTERED entry stays as it was.
        failing.failure = new InstallationException();
        failing.update(Runnable::run);
        assertEquals(Arrays.asList("InstallationException"), failing.events);
        assertEquals(RegistrationStatus.UNREGISTERED, failing.store.read().status());
    }

    @Test
    public void keyboardAndProgressBarAreShown() {
        View field = new View(app);
        // Code 15 on a view makes the soft keyboard visible; code 2 on a GONE
        // ContentLoadingProgressBar makes it VISIBLE.
        new DispatchTask(field, 15).run();
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        ContentLoadingProgressBar bar = new ContentLoadingProgressBar(app);
        bar.setVisibility(View.GONE);
        new DispatchTask(bar, 2).run();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void captureFinishesOnInactivityAndTimeout() {
        CaptureActivity idle = Robolectric.buildActivity(CaptureActivity.class).get();
        // Both tasks finish the capture activity; the CallbackTask path also sets result code 0
        // and a TIMEOUT extra of true.
        new DispatchTask(new b_2(idle), 0).run();
        assertTrue(idle.isFinishing());
        CaptureActivity timedOut = Robolectric.buildActivity(CaptureActivity.class).get();
        new CallbackTask(new b_2(timedOut), 0).run();
        assertTrue(timedOut.isFinishing());
        assertEquals(0, shadowOf(timedOut).getResultCode());
        assertTrue(shadowOf(timedOut).getResultIntent().getBooleanExtra("TIMEOUT", false));
    }

    @Test
    public void barcodeResultBecomesScanResultIntent() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).get();
        b_2 manager = new b_2(activity);
        ScanResultHolder holder = new ScanResultHolder();
        // A QR result with two raw bytes, orientation 90 and two byte segments; each segment gets
        // its own numbered extra, so segment 1 holds 8.
        holder.result = new Result("hello", new byte[] {1, 2}, null, BarcodeFormat.QR_CODE);
        holder.result.putMetadata(ResultMetadataType.ORIENTATION, 90L);
        holder.result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, Arrays.asList(new byte[] {7}, new byte[] {8}));
        new ResultTask(0, new b_2.a(manager), holder).run();
        Intent intent = shadowOf(activity).getResultIntent();
        // -1 is Activity.RESULT_OK; extras for an image path or error-correction level are left
        // out when the result carries none.
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertEquals("hello", intent.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", intent.getStringExtra("SCAN_RESULT_FORMAT"));
        assertEquals(2, intent.getByteArrayExtra("SCAN_RESULT_BYTES").length);
        assertEquals(90, intent.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
        assertEquals(8, intent.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1")[0]);
        assertFalse(intent.hasExtra("SCAN_RESULT_IMAGE_PATH"));
        assertFalse(intent.hasExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"));
        assertTrue(activity.isFinishing());

        // With d set and a 16x16 NV21 frame of 16*16*3/2 = 384 bytes, the result intent carries
        // the path of a non-empty image file.
        manager.d = true;
        holder.frame = new SourceFrame(new RawImage(new byte[16 * 16 * 3 / 2], 16, 16), android.graphics.ImageFormat.NV21, 90);
        new ResultTask(0, new b_2.a(manager), holder).run();
        assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra("SCAN_RESULT_IMAGE_PATH")).length() > 0);
    }

    @Test
    public void threadSettingsApplyBeforeTheRunnable() throws InterruptedException {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        String[] seen = new String[1];
        // The new thread must already run at background priority under the given StrictMode policy
        // when the runnable reads them.
        Thread thread = new ThreadSettings(Process.THREAD_PRIORITY_BACKGROUND, policy).newThread(
                () -> seen[0] = Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND + " " + policy, seen[0]);
    }

    @Test
    public void callableCompletesOrFailsItsFuture() throws Exception {
        // The callable's value completes the future; a thrown exception fails it instead, and get
        // wraps it in an ExecutionException whose cause keeps the message.
        assertEquals(42, new CallableFuture<>(() -> 42, Runnable::run).get().intValue());
        try {
            new CallableFuture<>(() -> { throw new IllegalStateException("no"); }, Runnable::run).get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("no", e.getCause().getMessage());
        }
    }

    @Test
    public void layoutTrackerCallsCallbacksPresentAtTheStart() {
        LayoutTracker tracker = new LayoutTracker();
        List<String> calls = new ArrayList<>();
        // This callback adds another while being called; the first accept calls only the original,
        // so additions made during a dispatch take part from the next accept on.
        tracker.addCallback((layout, cached) -> {
            calls.add("first " + layout.bounds.width());
            tracker.callbacks.add((l, c) -> calls.add("late"));
        });
        tracker.accept(new WindowLayout(new Rect(0, 0, 300, 200)));
        assertEquals(Arrays.asList("first 300"), calls);
        tracker.accept(new WindowLayout(new Rect(0, 0, 100, 100)));
        assertEquals(Arrays.asList("first 300", "first 100", "late"), calls);
    }

    @Test
    public void previewFrameGoesToNewestObserver() {
        CameraController controller = new CameraController();
        controller.camera = Camera.open();
        CameraSession session = new CameraSession(controller);
        List<String> frames = new ArrayList<>();
        // ResultTask code 1 passes a frame callback to the session: while not previewing it is
        // dropped, and once previewing a later callback replaces an earlier one, so the 12-byte
        // frame reaches only the newest.
        new ResultTask(1, session, (PreviewDecoder.FrameCallback) f -> frames.add("dropped")).run();
        controller.previewing = true;
        new ResultTask(1, session, (PreviewDecoder.FrameCallback) f -> frames.add("old")).run();
        new ResultTask(1, session, (PreviewDecoder.FrameCallback) f -> frames.add("new " + f.image.data.length)).run();
        shadowOf(controller.camera).invokePreviewCallback(new byte[12]);
        assertEquals(Arrays.asList("new 12"), frames);
    }

    @Test
    public void focusCallbackReschedulesFocus() {
        Camera camera = Camera.open();
        FocusController focus = new FocusController(camera);
        // focus starts autofocus; the success callback, delivered through the main looper, clears
        // focusing, and within two more seconds focus is requested again.
        focus.focus();
        assertTrue(focus.focusing);
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(focus.focusing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(focus.focusing);
    }

    @Test
    public void storageTaskRunsItsFinallyStep() {
        // Code 18 runs the task's work; its exception propagates to the caller, yet finished is
        // still set.
        com.google.firebase.storage.v_2 task = new com.google.firebase.storage.v_2();
        task.work = () -> { throw new IllegalStateException("upload failed"); };
        try {
            new CallbackTask(task, 18).run();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(task.finished);
        }
    }

    @Test
    public void toolbarCollapsesItsExpandedActionView() {
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat));
        MenuItem item = toolbar.getMenu().add("search").setActionView(new View(app))
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Code 24 collapses the expanded action view; the second run, with nothing expanded, must
        // not throw.
        item.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        new CallbackTask(toolbar, 24).run();
        assertFalse(toolbar.hasExpandedActionView());
        new CallbackTask(toolbar, 24).run();
    }

    @Test
    public void adSdkIdsReachTheirStandIns() {
        // Rows pair a code with its target; with no assertions, these loops pass only if no task
        // throws for its target.
        Object[][] callbackTasks = {{3, new io.appmetrica.analytics.modulesapi.internal.client.ClientContext() {}},
            {5, new com.applovin.impl.c2_2()}, {6, new com.applovin.impl.d0_2()}, {7, new com.applovin.impl.e3()},
            {8, new com.applovin.impl.mediation.ads.MaxAdViewImpl()}, {9, new com.applovin.impl.mediation.h_2()},
            {10, new com.applovin.impl.q5_2()}, {11, new com.applovin.impl.r1_2()}, {12, new com.applovin.impl.s1_2()},
            {13, new com.applovin.impl.sdk.d_2()}, {14, new com.applovin.impl.a_2()}, {15, new com.applovin.impl.v1_2()},
            {16, new com.applovin.impl.w3_2()}, {17, new com.applovin.mediation.nativeAds.MaxNativeAdView()},
            {19, new com.vungle.ads.q_2()}, {20, new com.vungle.ads.K_2()}, {21, new com.vungle.ads.internal.i()},
            {22, new Object[0]}, {23, new io.appmetrica.analytics.impl.t0_2()}, {4, new jobs.PendingJob(() -> { })}};
        for (Object[] task : callbackTasks) {
            new CallbackTask(task[1], (Integer) task[0]).run();
        }
        Object[][] dispatchTasks = {{3, new android.webkit.WebView(app)}, {4, new com.applovin.impl.c2_2()},
            {5, new com.applovin.impl.s1_2()}, {6, new com.applovin.impl.s3_2()}, {7, new com.applovin.impl.w3_2()},
            {8, new com.applovin.impl.y0_2()}, {9, new com.applovin.impl.z4_2()}, {10, new com.vungle.ads.t_2()},
            {11, new com.vungle.ads.K_2()}, {12, new com.vungle.ads.internal.b_2()}, {13, new com.vungle.ads.internal.i()},
            {14, new com.vungle.ads.internal.presenter.f_2()}, {16, new io.appmetrica.analytics.impl.e_2()},
            {18, new widgets.ContentView(app)}, {99, new com.google.firebase.messaging.FirebaseMessaging()}};
        for (Object[] task : dispatchTasks) {
            new DispatchTask(task[1], (Integer) task[0]).run();
        }
        // ResultTask rows add a third value, handed to the task along with the target.
        Object[][] resultTasks = {{6, new com.applovin.adview.AppLovinFullscreenActivity(), 1L},
            {7, new com.applovin.impl.h2_2(), app}, {8, new com.applovin.impl.mediation.ads.MaxFullscreenAdImpl(), "x"},
            {9, new com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2(), new com.applovin.impl.t2_2()},
            {10, new com.applovin.impl.r1_2(), "x"}, {11, new com.applovin.impl.s3_2(), "x"},
            {12, new com.applovin.sdk.AppLovinAdLoadListener() {}, new com.applovin.impl.sdk.ad.b_2()},
            {13, new com.applovin.impl.sdk.k_2(), new com.applovin.sdk.AppLovinSdk.SdkInitializationListener() {}},
            {4, new reporting.ParameterReporter("test"), new java.util.HashMap<>()},
            {14, new android.widget.ImageView(app), android.net.Uri.EMPTY}, {15, new com.applovin.impl.t5_2(), new com.applovin.impl.mediation.MaxErrorImpl()},
            {16, new com.applovin.impl.v1_2(), "x"}, {17, new com.applovin.impl.y7_2(), "x"},
            {18, new com.vungle.ads.internal.i(), new com.vungle.ads.i0_2(1, null, "x", null, null, null)}, {20, new com.vungle.ads.internal.network.e_2(), "x"},
            {19, new com.vungle.ads.internal.load.c_2(), new com.vungle.ads.internal.downloader.c_2()},
            {99, new io.appmetrica.analytics.impl.Dg(), new Throwable()}};
        for (Object[] task : resultTasks) {
            new ResultTask((Integer) task[0], task[1], task[2]).run();
        }
        com.google.firebase.messaging.FirebaseMessaging messaging = new com.google.firebase.messaging.FirebaseMessaging();
        // With f.enabled set, code 99 runs exactly one sync on this instance.
        messaging.f.enabled = true;
        new DispatchTask(messaging, 99).run();
        assertSame(1, messaging.syncs);
    }
}
