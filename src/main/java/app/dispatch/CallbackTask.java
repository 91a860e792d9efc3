/*
 * Runs one of many small deferred actions, chosen by the integer taskId given at construction,
 * against a single untyped payload whose runtime type must match that case or the cast throws
 * ClassCastException. A caller builds an instance with a payload and id and hands it to a Handler
 * or executor, which calls run. Ids 0 to 24 each select one case; any other id falls to the
 * default, which saves a string list to SharedPreferences.
 */
package app.dispatch;

import capture.FocusController;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;

import com.applovin.impl.c2_2;
import com.applovin.impl.d0_2;
import com.applovin.impl.e3;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.q5_2;
import com.applovin.impl.r1_2;
import com.applovin.impl.s1_2;
import com.applovin.impl.v1_2;
import com.applovin.impl.w3_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.vungle.ads.K_2;

import io.appmetrica.analytics.impl.p1_2;
import io.appmetrica.analytics.impl.t0_2;
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import v4.StringListPreference;

public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction, so every run of one instance repeats
     * the same action.
     */
    public final int taskId;
    public final Object payload;

    public CallbackTask(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                com.journeyapps.barcodescanner.b_2 decoder = (com.journeyapps.barcodescanner.b_2) payload;
                Intent captureIntent = new Intent("com.google.zxing.client.android.SCAN");
                captureIntent.putExtra("TIMEOUT", true);
                // Result code 0 is Activity.RESULT_CANCELED, and the TIMEOUT extra marks that
                // cancelled result as a timeout for the caller.
                decoder.a.setResult(0, captureIntent);
                decoder.a();
                break;
            case 23:
                ((t0_2) payload).o();
                break;
            case 3:
                ReporterExtensionClientModuleEntryPoint.b((ClientContext) payload);
                break;
            case 4:
                jobs.PendingJob.execute((jobs.PendingJob) payload);
                break;
            case 5:
                c2_2.b((c2_2) payload);
                break;
            case 6:
                d0_2.j((d0_2) payload);
                break;
            case 1:
                final FocusController.FocusCallback listener = (FocusController.FocusCallback) payload;
                capture.FocusController focus = listener.this$0;
                // The flag is cleared before scheduleFocus is called, so the controller is no
                // longer marked as focusing when it arranges the next cycle.
                focus.focusing = false;
                focus.scheduleFocus();
                break;
            case 7:
                final e3 adapter = (e3) payload;
                adapter.notifyDataSetChanged();
                break;
            case 8:
                MaxAdViewImpl.n((MaxAdViewImpl) payload);
                break;
            case 9:
                com.applovin.impl.mediation.h_2.k((com.applovin.impl.mediation.h_2) payload);
                break;
            case 15:
                v1_2.K((v1_2) payload);
                break;
            case 18:
                com.google.firebase.storage.v_2 task = (com.google.firebase.storage.v_2) payload;
                try {
                    task.k();
                } finally {
                    // Being in finally, a() still runs when k() throws; the exception then
                    // continues out of run.
                    task.a();
                }
                break;
            case 10:
                q5_2.e((q5_2) payload);
                break;
            case 11:
                r1_2.g((r1_2) payload);
                break;
            case 12:
                s1_2.D((s1_2) payload);
                break;
            case 13:
                com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) payload);
                break;
            case 14:
                ((com.applovin.impl.a_2) payload).b();
                break;
            case 16:
                w3_2.a((w3_2) payload);
                break;
            case 2:
                Context context = (Context) payload;
                // Zero core threads, at most one, and an unbounded queue: the ContextTask runs on
                // one background thread that ends once idle, so the posting thread, the main
                // thread when reached from DispatchTask case 1, is not blocked.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new tasks.ContextTask(context, 1));
                break;
            case 19:
                com.vungle.ads.q_2.b((com.vungle.ads.q_2) payload);
                break;
            case 20:
                K_2.b.e((K_2) payload);
                break;
            case 21:
                com.vungle.ads.internal.i.d((com.vungle.ads.internal.i) payload);
                break;
            case 22:
                p1_2.a((Object[]) payload);
                break;
            case 17:
                MaxNativeAdView.c((MaxNativeAdView) payload);
                break;
            case 24:
                // Collapse the currently expanded action view, if any.
                Toolbar toolbar = (Toolbar) payload;
                Toolbar expandedItem;
                // Nothing is collapsed when no action view is expanded.
                if (!toolbar.hasExpandedActionView()) {
                    expandedItem = null;
                } else {
                    expandedItem = toolbar;
                }
                // expandedItem is the toolbar itself only when it reports an expanded action view,
                // so collapseActionView is called just in that case.
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            default:
                StringListPreference util = (StringListPreference) payload;
                // Joining under the list's own monitor makes other code that synchronizes on items
                // wait until the loop and commit finish.
                synchronized (util.items) {
                    SharedPreferences.Editor editor = util.preferences.edit();
                    final String key = util.key;
                    StringBuilder sb = new StringBuilder();
                    for (String item : util.items) {
                        sb.append(item);
                        // A separator follows every item, the last included: items a and b with
                        // separator "," store "a,b,", and an empty list stores "".
                        sb.append(util.separator);
                    }
                    // commit writes synchronously on the current thread, and its boolean result is
                    // ignored.
                    editor.putString(key, sb.toString()).commit();
                    break;
                }
        }
    }
}
