/*
 * Two Robolectric checks of PermissionsActivity's proceed button. With nothing granted, the list
 * holds three rows and the second reads "Camera: not granted". In that case a click asks only for
 * READ_MEDIA_IMAGES and the activity stays open. When all three permissions are granted on the
 * application's shadow first, a click records intro_complete in PremiumHelper's preferences,
 * starts MainActivity and finishes.
 */
package com.elmevia.searchbylens.permissions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.elmevia.searchbylens.R;
import com.elmevia.searchbylens.activities.MainActivity;
import com.zipoapps.premiumhelper.PremiumHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void listsPermissionsAndProceedAsksForFirstMissingOne() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.permission_recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // RecyclerView creates no row views until it is measured and laid out, so without these
        // two calls getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Camera: not granted", ((TextView) list.getChildAt(1)).getText().toString());

        activity.findViewById(R.id.proceed_button).performClick();
        // Holds the most recent permission request the activity made; it is null, and the test
        // fails, if the click requested nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void proceedWithEverythingGrantedCompletesIntroAndOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // These are granted before the activity is built, so the activity never sees a missing
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS);
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        activity.findViewById(R.id.proceed_button).performClick();
        assertTrue(PremiumHelper.getInstance().i.getPrefs().getBoolean("intro_complete", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
