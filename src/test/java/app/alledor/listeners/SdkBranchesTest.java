/*
 * The first test clicks objects that keep a calls list through RouterClickListener,
 * LogsClickHandler and ClickDispatcher with chosen kinds. It then checks those lists, a ran list
 * filled by plain callbacks and a forwarded click, and fields of r_2. The second test captures log
 * messages through a planted Timber tree and checks ActivityEventHandler results and
 * LambdaDispatcher's lookup of regex groups.
 */
package app.alledor.listeners;

import static org.junit.Assert.*;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.actions.ActionHolder;
import app.logs.LogsClickHandler;
import app.ui.listeners.ActivityEventHandler;
import com.applovin.impl.q_2;
import com.applovin.impl.z0;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.material.datepicker.r_2;
import com.vungle.ads.K_2;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.text.MatchGroup;
import timber.log.Timber;

/** The SDK branches of the dispatchers reach their targets; ActivityEventHandler 1 and 2; LambdaDispatcher's group lookup. */
@RunWith(RobolectricTestRunner.class)
public class SdkBranchesTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final View view = new View(activity);

    @Test
    public void sdkBranchesReachTheirTargets() {
        com.applovin.impl.mediation.debugger.ui.testmode.a_2 testMode = new com.applovin.impl.mediation.debugger.ui.testmode.a_2();
        q_2 q = new q_2();
        z0 z = new z0();
        K_2 ad = new K_2();
        new RouterClickListener(testMode, 5).onClick(view);
        new RouterClickListener(q, 6).onClick(view);
        new RouterClickListener(z, 7).onClick(view);
        new RouterClickListener(ad, 9).onClick(view);
        new LogsClickHandler(testMode, 6).onClick(view);
        new LogsClickHandler(ad, 7).onClick(view);
        IntegrationInspectorActivity inspector = new IntegrationInspectorActivity();
        new LogsClickHandler(inspector, 8).onClick(view);
        MaxNativeAd nativeAd = new MaxNativeAd();
        new ClickDispatcher(nativeAd, 8).onClick(view);
        // Each list prints in call order, and the lists are joined in the order the objects were
        // built. So testMode's [d, c] is its kind 5 router call followed by its kind 6
        // LogsClickHandler call.
        assertEquals("[d, c][b][g][e, c][d][b]", "" + testMode.calls + q.calls + z.calls + ad.calls + inspector.calls + nativeAd.calls);

        List<String> ran = new ArrayList<>();
        new LogsClickHandler(new ActionHolder(() -> { ran.add("action"); return Unit.INSTANCE; }), 5).onClick(view);
        // ClickableWidget is written as a lambda, so it has exactly one abstract method.
        new LogsClickHandler((app.widgets.ClickableWidget) () -> ran.add("widget"), 9).onClick(view);
        View target = new View(activity);
        target.setOnClickListener(v -> ran.add("forwarded"));
        new RouterClickListener(new K6.B_2(target), 10).onClick(view);
        // Once disabled, target must not get the second forwarded click, which is why "forwarded"
        // appears only once.
        target.setEnabled(false);
        new RouterClickListener(new K6.B_2(target), 10).onClick(view);
        assertEquals(Arrays.asList("action", "widget", "forwarded"), ran);

        r_2 picker = new r_2(activity);
        // complete is set on b() before the kind 8 click, and the four checks below are made in
        // that state.
        picker.b().complete = true;
        new RouterClickListener(picker, 8).onClick(view);
        assertTrue(picker.B.isEnabled());
        assertTrue(picker.z.isChecked());
        assertEquals(1, picker.o);
        assertEquals(Arrays.asList(1), picker.started);
    }

    @Test
    public void eventHandlerAndGroupLookup() {
        List<String> lines = new ArrayList<>();
        // The tree adds every message to lines, so the contest log text can be compared exactly;
        // uprootAll right after keeps later logging out of lines.
        Timber.plant(new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) { lines.add(message); }
        });
        new ActivityEventHandler(1).invoke(new contest.Contest.Outcome(contest.Contest.Status.DONE, "ok"));
        Timber.uprootAll();
        assertEquals(Arrays.asList("On contest done. Code: DONE Message: ok"), lines);
        // Kind 2 gives "cat" for "  cat ", so the surrounding spaces are dropped.
        assertEquals("cat", new ActivityEventHandler(2).invoke("  cat "));

        // On "xb" the first match is b at index 1, and only group 2 takes part, so group 1 has no
        // match.
        Matcher matcher = Pattern.compile("(a)|(b)").matcher("xb");
        assertTrue(matcher.find());
        LambdaDispatcher groups = new LambdaDispatcher(new s9.f_2(matcher), 2);
        MatchGroup group = (MatchGroup) groups.invoke(2);
        assertEquals("b", group.getValue());
        assertEquals(1, group.getRange().getFirst());
        // A group that took no part in the match yields null rather than a MatchGroup.
        assertNull(groups.invoke(1));
    }
}
