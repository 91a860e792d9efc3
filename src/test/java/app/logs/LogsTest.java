/*
 * Robolectric test for the logs screen reached from MainActivity's navigation drawer. It writes
 * two files into filesDir/logs with set modification times, then opens LogsFragment through the
 * drawer menu. It checks the list order, opening a file into the WebView, sharing it through a
 * chooser, and both steps of the back button. idleUntil drives the main looper while the
 * fragment's background work finishes.
 */
package app.logs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmevia.searchbylens.R;
import com.elmevia.searchbylens.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import databinding.MainActivityBinding;

/** Logs: opened from the drawer, lists filesDir/logs newest first, opens and shares a log, back closes it, then goes back. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    @Test
    public void drawerOpensLogsThatOpenShareAndClose() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File dir = new File(activity.getFilesDir(), "logs");
        dir.mkdirs();
        File old = new File(dir, "old.log"), recent = new File(dir, "recent.log");
        Files.write(old.toPath(), "first\n#1 50%".getBytes());
        Files.write(recent.toPath(), "newest".getBytes());
        // Only the modification times say which file is newer: 2,000,000 ms for recent.log against
        // 1,000,000 for old.log.
        old.setLastModified(1_000_000L);
        recent.setLastModified(2_000_000L);

        MainActivityBinding main = (MainActivityBinding) activity.getBinding();
        // Triggers the drawer item's action, then idles so the fragment transaction completes
        // before the fragment is looked up.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_logs, 0);
        shadowOf(Looper.getMainLooper()).idle();
        LogsFragment fragment = (LogsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The adapter is set asynchronously, after the directory has been read.
        idleUntil(() -> fragment.binding.rvLogs.getAdapter() != null);
        RecyclerView list = fragment.binding.rvLogs;
        // Exact 1080x1920 specs make the rows real children, so getChildAt can read them in
        // display order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("recent.log", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("old.log", ((TextView) list.getChildAt(1)).getText().toString());
        // The share button stays hidden until a log is opened.
        assertEquals(View.GONE, fragment.binding.ivShareLog.getVisibility());

        list.getChildAt(1).performClick();
        idleUntil(() -> shadowOf(fragment.binding.webView).getLastLoadDataWithBaseURL() != null);
        // The loaded text gains a newline the file lacked, so the content is read line by line
        // with a newline after each line; "#" and "%" pass through unchanged.
        assertEquals("first\n#1 50%\n", shadowOf(fragment.binding.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, fragment.binding.logsOpenLayout.getVisibility());

        fragment.binding.ivShareLog.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream points at the opened old.log, not at the newest file.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("logs/old.log"));

        // The first back closes the open log and hides share, but keeps the fragment container
        // visible.
        fragment.binding.ivBack.performClick();
        assertEquals(View.GONE, fragment.binding.logsOpenLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.ivShareLog.getVisibility());
        assertEquals(View.VISIBLE, main.fragmentContainer.getVisibility());
        // The second back hides the container and brings the ad container back.
        fragment.binding.ivBack.performClick();
        assertEquals(View.GONE, main.fragmentContainer.getVisibility());
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
    }

    /**
     * Polls up to 200 times, idling the looper and sleeping 50 ms each time (about 10 s), then
     * asserts, so a timeout fails the test.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
