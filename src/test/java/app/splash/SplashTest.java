/*
 * Drives the splash classes around a PHSplashActivity that Robolectric builds for every test. The
 * checks cover which phase is picked for a manufacturer and SDK level, the view lookups, the phase
 * end and exit animation, logging, the capping pair and the init continuation. phaseFor and one
 * test overwrite Build.VERSION.SDK_INT through reflection. restore writes back the value read when
 * the test object was built and uproots every planted Timber tree, so no level or logger leaks
 * into the next test.
 */
package app.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.elmevia.searchbylens.R;
import com.elmevia.searchbylens.permissions.PermissionsActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.c_2;
import com.zipoapps.premiumhelper.support.ContactSupportActivity;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import timber.log.Timber;

/** The splash classes as the PremiumHelper splash stand-in runs them. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * setup runs the full create-start-resume path, so the views exist and the launch to the next
     * activity has already been recorded.
     */
    private final PHSplashActivity activity = Robolectric.buildActivity(PHSplashActivity.class).setup().get();
    /**
     * Read before any test changes it, so restore can put the real level back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        Timber.uprootAll();
    }

    /**
     * With 0 the lookup returns a phase object, and only its class is compared, so the test checks
     * which branch was chosen and nothing about its state.
     */
    private Object phaseFor(String manufacturer, int sdk) {
        ShadowBuild.setManufacturer(manufacturer);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        return new SplashImageLookup(activity, 0).invoke().getClass();
    }

    @Test
    public void launcherRunsPickedPhaseAndLookupsFindViews() {
        assertTrue(activity.phase instanceof D8.o_2);
        assertEquals(PermissionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first manufacturer gets the consent phase even at level 35. The other one gets
        // D8.o_2 at 33, consent at 32 and D8.m_2 at 30, so both manufacturer and level take part
        // in the choice.
        assertEquals(SplashConsentPhase.class, phaseFor("Xiaomi", 35));
        assertEquals(D8.o_2.class, phaseFor("Google", 33));
        assertEquals(SplashConsentPhase.class, phaseFor("Google", 32));
        assertEquals(D8.m_2.class, phaseFor("Google", 30));

        View image = activity.findViewById(R.id.imageViewSplashCenter), footer = activity.findViewById(R.id.textViewSplashFooter);
        // The same class built with 1 instead of 0 returns the centre image view rather than a
        // phase.
        assertSame(image, new SplashImageLookup(activity, 1).invoke());
        assertSame(image, new SplashLoggingCallback(activity, 0).invoke());
        assertSame(footer, new SplashInitLauncher(activity, 1).invoke());
        assertSame(footer, new SplashViewSupplier(activity, 0).invoke());
        assertSame(activity.findViewById(R.id.progressBarSplash), new SplashProgressLookup(activity, 0).invoke());
        // Integers 0 and 1 both resolve to the same progress bar.
        assertSame(new SplashProgressLookup(activity, 0).invoke(), new SplashProgressLookup(activity, 1).invoke());
        b8.c_2 contact = Robolectric.buildActivity(b8.c_2.class).setup().get();
        assertSame(contact.findViewById(R.id.contactUsButton), new SplashLoggingCallback(contact, 1).invoke());
        ContactSupportActivity support = Robolectric.buildActivity(ContactSupportActivity.class).setup().get();
        assertSame(support.findViewById(R.id.toolbar), new SplashViewSupplier(support, 2).invoke());
    }

    @Test
    public void phasesBeginEndAndExit() {
        SplashConsentPhase consent = new SplashConsentPhase(activity);
        // end() alone must leave consentFlow set.
        consent.end();
        assertNotNull(consent.consentFlow);

        // Level 30 is set before the controller is built; with it the splash icon view is expected
        // in the decor view as soon as the animation starts.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        SplashExitController exit = new SplashExitController(activity);
        boolean[] ended = {false};
        exit.setOnAnimationEnd(() -> { ended[0] = true; return Unit.INSTANCE; });
        exit.startSplashAnimation();
        View root = activity.getWindow().getDecorView();
        assertNotNull(root.findViewById(androidx.core.splashscreen.R.id.splashscreen_icon_view));
        // Two seconds of main-looper time let the exit animation run out. Afterwards the icon view
        // must be gone and the end callback must have flipped the flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(root.findViewById(androidx.core.splashscreen.R.id.splashscreen_icon_view));
        assertTrue(ended[0]);
        exit.prepareExit();
        assertEquals(0f, activity.findViewById(R.id.textViewSplashFooter).getAlpha(), 0f);
    }

    @Test
    public void loggingCappingAndInitWait() {
        List<String> lines = new ArrayList<>();
        // Collects "tag: message" lines in order so the first two log calls can be matched by
        // index.
        Timber.plant(new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) { lines.add(tag + ": " + message); }
        });
        new ConsentLogger(0).invoke();
        Bundle bundle = new Bundle();
        bundle.putString("error", "no fill");
        // With 2 and a Bundle, the bundle is logged under AdsLoadingPerformance and Ad_load_error
        // is expected as the newest recorded event.
        new SplashLoggingCallback(bundle, 2).invoke();
        assertEquals("PhConsentManager: PHSplashActivity.onCreate()-> consent done", lines.get(0));
        assertEquals("AdsLoadingPerformance: " + bundle, lines.get(1));
        List<String> events = PremiumHelper.getInstance().k.events;
        assertEquals("Ad_load_error", events.get(events.size() - 1));

        // commit writes synchronously, so the timestamp is stored before c_2 reads the
        // preferences.
        activity.getSharedPreferences(c_2.PREFS_NAME, 0).edit().putLong("interstitial_capping_timestamp", 1234L).commit();
        Q7.f_2 config = new Q7.f_2(new c_2(activity));
        // Both halves of the pair carry the stored 1234 timestamp. Their actions point at
        // different targets: one holds this config and the other has kind 4.
        Q7.b_2 pair = (Q7.b_2) new SplashViewSupplier(config, 1).invoke();
        assertEquals(1234L, pair.first.timestamp);
        assertEquals(1234L, pair.second.timestamp);
        assertSame(config, ((F8.a0_2) pair.first.action.target).configuration);
        assertEquals(4, ((F8.p_2) pair.second.action.target).kind);

        WaitForInitContinuation wait = new WaitForInitContinuation(activity, null);
        // A plain value passed to invokeSuspend is stored in result and the call returns Unit;
        // resumeLabel is expected to end below zero.
        assertSame(Unit.INSTANCE, wait.invokeSuspend("resumed"));
        assertEquals("resumed", wait.result);
        assertTrue(wait.resumeLabel < 0);
    }
}
