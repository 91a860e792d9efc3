/*
 * Checks application start-up. The PremiumHelper singleton must be initialised with the main,
 * intro and warm splash screens and a non-empty main_offer option, and night mode must be off. The
 * splash launcher opens the permissions screen until intro_complete is set, then the main screen.
 * A second test runs Application.onCreate again to see the cache emptied and intro_complete
 * recorded from which permissions are granted.
 */
package com.elmevia.searchbylens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import com.elmevia.searchbylens.activities.MainActivity;
import com.elmevia.searchbylens.permissions.PermissionsActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;
import com.zipoapps.premiumhelper.ui.splash.WarmSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher and returns the screen it opens. */
    private String launch() {
        // The splash is expected to finish itself at once, having already started the next screen.
        Activity splash = Robolectric.buildActivity(PHSplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // Each launch reads the next started intent, so consecutive launches do not see each
        // other's screens.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startConfiguresPremiumHelperAndLauncherShowsIntroThenMain() {
        PremiumHelper helper = PremiumHelper.getInstance();
        assertTrue(helper.initialized);
        assertEquals(MainActivity.class, helper.C.mainActivityClass);
        assertEquals(PermissionsActivity.class, helper.C.introActivityClass);
        assertEquals(WarmSplashActivity.class, helper.C.warmSplashActivityClass);
        assertFalse(helper.C.options.get("main_offer").isEmpty());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(PermissionsActivity.class.getName(), launch());

        helper.i.l(true, "intro_complete");
        // The next launch is expected to skip the permissions screen.
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void restartRecordsIntroFromPermissionsAndClearsCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "old.jpg");
        assertTrue(cached.createNewFile());
        // Images and camera are granted but notifications are not. After onCreate the cached file
        // must be gone and intro_complete must read false; the default of true makes a missing key
        // fail as well.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        app.onCreate();
        assertFalse(cached.exists());
        assertFalse(PremiumHelper.getInstance().i.getPrefs().getBoolean("intro_complete", true));

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With notifications granted too, a rerun must store true; the default is false here, so
        // only a stored true passes.
        app.onCreate();
        assertTrue(PremiumHelper.getInstance().i.getPrefs().getBoolean("intro_complete", false));
    }
}
