/*
 * Both tests share one activity and one plain view, which is passed to every handler as the
 * clicked view. The first test shows dialogs through the activity's fragment manager, clicks them
 * through listener classes with a kind, and checks what was stored afterwards. The second test
 * calls the permission callback in three grant and rationale states.
 */
package app.alledor.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.logs.LogsClickHandler;
import com.zipoapps.premium.start_like_pro.StartLikeProActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;
import com.zipoapps.premiumhelper.ui.rate.e_2;
import com.zipoapps.premiumhelper.ui.rate.f_2;
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Rate dialogs and PremiumHelper hooks of the dispatchers; the permission request with rationale (ResultCallback kind 3). */
@RunWith(RobolectricTestRunner.class)
public class PremiumHooksTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own fully set-up
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final View view = new View(activity);

    /**
     * show only schedules a fragment transaction; idling the main looper runs it, so the dialog is
     * added before the handler touches it.
     */
    private <T extends DialogFragment> T shown(T dialog) {
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String rateAnswer() {
        return PremiumHelper.getInstance().i.getPrefs().getString("rate_answer", null);
    }

    @Test
    public void rateDialogsAndHelperHooks() {
        PremiumHelper helper = PremiumHelper.getInstance();
        e_2 positive = new e_2();
        Bundle args = new Bundle();
        args.putString("arg_rate_source", "relaunch");
        // The rate source is set before show, so it is in place when the dialog is created.
        positive.setArguments(args);
        new RouterClickListener(shown(positive), 11).onClick(view);
        assertEquals(new kotlin.Pair<>(activity, true), helper.d.requests.get(helper.d.requests.size() - 1));
        assertEquals("positive", rateAnswer());
        assertTrue(helper.k.events.contains("Rate_us_positive"));
        assertTrue(positive.c);

        e_2 negative = shown(new e_2());
        // Kind 11 through LogsClickHandler on a dialog without arguments stores "negative", while
        // the same kind through RouterClickListener above stored "positive".
        new LogsClickHandler(negative, 11).onClick(view);
        assertEquals("negative", rateAnswer());
        RateBarDialog bar = shown(new RateBarDialog());
        new LogsClickHandler(bar, 10).onClick(view);
        // A second idle runs the pending fragment removals before isAdded is checked on all three
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(positive.isAdded() || negative.isAdded() || bar.isAdded());

        w8.h_2 rate = new w8.h_2();
        new ResultCallback(4, rate, activity).invoke(f_2.c_2.SHOWN);
        assertTrue(rate.h);
        assertEquals(Integer.valueOf(2), rate.results.get(0).getSecond());

        PhSecretSettingsActivity secret = Robolectric.buildActivity(PhSecretSettingsActivity.class).setup().get();
        new ClickDispatcher(secret, 9).onClick(view);
        // Robolectric records started activities instead of launching them, so the next started
        // intent can be read back and its target class compared.
        assertEquals(StartLikeProActivity.class.getName(), shadowOf(secret).getNextStartedActivity().getComponent().getClassName());
        b8.c_2 contact = Robolectric.buildActivity(b8.c_2.class).setup().get();
        new ClickDispatcher(contact, 7).onClick(view);
        assertEquals(1, contact.o().requests);
    }

    @Test
    public void permissionRequestWithRationale() {
        List<String> perms = Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        List<String> missing = Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES);
        // reported is static, so entries from earlier runs are cleared before the indexed checks
        // and the final size of 2.
        a8.c_2.reported.clear();
        // Only CAMERA is granted, so missing holds the images permission alone.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        // Three passes follow, with rationale on, rationale off, and everything granted; together
        // they must add exactly two reports.
        new ResultCallback(activity, new a8.c_2(activity), perms).invoke(null);
        assertEquals(missing, a8.c_2.reported.get(0).getFirst());
        assertFalse(a8.c_2.reported.get(0).getSecond());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        new ResultCallback(activity, new a8.c_2(activity), perms).invoke(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected texts come from the same string resources by id, so the checks hold for any
        // wording or locale.
        assertEquals(activity.getString(2131952031), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(2131952028), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(2131952029), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getString(2131952030), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Clicking the positive button must request just the missing permission, not the full
        // list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(missing, Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // With both permissions granted, the full list is reported with true as the second report.
        new ResultCallback(activity, new a8.c_2(activity), perms).invoke(null);
        assertEquals(perms, a8.c_2.reported.get(1).getFirst());
        assertTrue(a8.c_2.reported.get(1).getSecond());
        assertEquals(2, a8.c_2.reported.size());
    }
}
