/*
 * Drives one step of the downloads screen's loading coroutine by hand. The activity's own load
 * finishes first, then the loading view is shown again and a LoadAdaptorContinuation is resumed
 * with a do-nothing completion. The step must suspend and leave a negative label, and running the
 * main looper must hide the loading view again.
 */
package app.ui.listeners;

import static org.junit.Assert.*;

import android.view.View;

import app.texttoimage.TextToImageBase;
import com.elmevia.searchbylens.activities.ShowDownloadsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@RunWith(RobolectricTestRunner.class)
public class LoadAdaptorContinuationTest {
    /** Runs the main looper until the downloads loader has hidden the loading view (at most 5 s). */
    private static void awaitLoaded(ShowDownloadsActivity activity) throws InterruptedException {
        TextToImageBase.waitFor(() -> activity.binding.loadingLayout.getVisibility() == View.GONE);
    }

    @Test
    public void resumesTheDownloadsLoadingUnderItsName() throws Exception {
        ShowDownloadsActivity activity = Robolectric.buildActivity(ShowDownloadsActivity.class).create().get();
        awaitLoaded(activity);
        // Showing the loading view again lets the last wait prove that the hand-started step, not
        // the load from onCreate, hides it.
        activity.binding.loadingLayout.setVisibility(View.VISIBLE);
        // The completion ignores its result and only supplies an empty coroutine context for the
        // continuation to run in.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) {}
        };
        LoadAdaptorContinuation continuation = new LoadAdaptorContinuation(activity, completion);
        // COROUTINE_SUSPENDED means the step handed its work off and will finish later, instead of
        // returning a value at once.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), continuation.invokeSuspend(kotlin.Unit.INSTANCE));
        assertTrue(continuation.labelIndex < 0);
        awaitLoaded(activity);
    }
}
