/*
 * Runs one deferred action chosen by taskId against a payload cast to the type that case expects.
 * The largest case updates a stored installation entry: it reads the entry under a static lock and
 * a process lock, registers or refreshes with neither held, writes the result back under the same
 * locks, then tells ID listeners and reports either the new state or an error. Case 1 chains into
 * CallbackTask case 2 on the main looper after a delay. Any id not listed falls to the default
 * messaging case.
 */
package app.dispatch;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.impl.b8_2;
import com.applovin.impl.c2_2;
import com.applovin.impl.s1_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.w3_2;
import com.applovin.impl.y0_2;
import com.applovin.impl.z4_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.vungle.ads.K_2;
import com.vungle.ads.internal.b_2;
import com.vungle.ads.t_2;

import compat.ColorResolver;

import java.io.IOException;
import java.util.HashSet;
import java.util.Random;

public final class DispatchTask implements Runnable {
    public final int taskId;
    public final Object payload;

    /**
     * Initializer entry point: it always produces task 1, keeping only the context and ignoring
     * the initializer argument.
     */
    public DispatchTask(ProfileInstallerInitializer o, Context context) {
        taskId = 1;
        payload = context;
    }

    public DispatchTask(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 12:
                b_2.a.b((com.vungle.ads.internal.b_2) payload);
                break;
            case 1:
                Context context = (Context) payload;
                Handler handler;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 the handler is asynchronous, so its messages are not held behind
                    // synchronization barriers on the main looper; older versions use a plain
                    // main-looper handler.
                    handler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    android.os.Looper mainLooper = Looper.getMainLooper();
                    handler = new Handler(mainLooper);
                }

                // Run the background task after a randomized delay.
                Random random = new Random();
                // nextInt(1000) yields 0 to 999, so the delay is 5000 to 5999 ms; Math.max keeps
                // the bound at least 1, as nextInt requires.
                int delayMs = random.nextInt(Math.max(1000, 1)) + 5000;
                // CallbackTask case 2 then starts the ContextTask on its own single-thread
                // executor, off the main thread.
                CallbackTask forwarder = new CallbackTask(context, 2);
                handler.postDelayed(forwarder, delayMs);
                break;
            case 8:
                ((y0_2) payload).notifyDataSetChanged();
                break;
            case 17:
                installations.InstallationManager installation = (installations.InstallationManager) payload;
                Object lock = installations.InstallationManager.lock;
                persistence.InstallationEntry state;
                // The static lock orders readers and writers in this process and the process lock
                // covers other processes; it is released in finally, and only when acquire
                // returned one.
                synchronized (lock) {
                    platform.AppContainer app = installation.app;
                    app.checkNotDeleted();
                    locks.ProcessLock processLock = locks.ProcessLock.acquire(app.applicationContext);
                    try {
                        state = installation.store.read();
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                persistence.InstallationEntry updated;
                // Neither lock is held here, so other threads can use the store while registration
                // or refresh runs.
                try {
                    boolean shouldRegister = true;
                    // Registration is needed only for REGISTER_ERROR or UNREGISTERED; any other
                    // status takes the refresh path.
                    if (state.status() != persistence.InstallationStore.RegistrationStatus.REGISTER_ERROR
                            && state.status() != persistence.InstallationStore.RegistrationStatus.UNREGISTERED) {
                        shouldRegister = false;
                    }
                    if (!shouldRegister) {
                        if (!installation.refreshPolicy.shouldRefresh(state)) {
                            // When the policy declines a refresh, break leaves the switch with
                            // nothing written and no listener, state or error notification.
                            break;
                        }
                        updated = installation.refreshAuthToken(state);
                    } else {
                        updated = installation.registerInstallation(state);
                    }
                } catch (installations.InstallationException error) {
                    // A failure from either call is reported, and the stored entry stays as it was
                    // read.
                    installation.notifyError(error);
                    break;
                }
                synchronized (lock) {
                    platform.AppContainer app = installation.app;
                    app.checkNotDeleted();
                    locks.ProcessLock processLock = locks.ProcessLock.acquire(app.applicationContext);
                    try {
                        installation.store.write(updated);
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                synchronized (installation) {
                    // TextUtils.equals treats two nulls as equal, so listeners fire only when the
                    // ID really changed, for example from null to a value.
                    if (installation.idListeners.size() != 0 && !TextUtils.equals(state.id, updated.id)) {
                        for (events.IdChangeListener listener : (HashSet<events.IdChangeListener>) installation.idListeners) {
                            listener.onIdChanged();
                        }
                    }
                }
                if (updated.status() == persistence.InstallationStore.RegistrationStatus.REGISTERED) {
                    String id = updated.id;
                    synchronized (installation) {
                        // Only a REGISTERED entry updates cachedId, under the same monitor that
                        // guards the listener set.
                        installation.cachedId = id;
                    }
                }
                // A REGISTER_ERROR result has already been written to the store before it is
                // reported as BAD_CONFIG.
                if (updated.status() == persistence.InstallationStore.RegistrationStatus.REGISTER_ERROR) {
                    installations.InstallationException.Status status = installations.InstallationException.Status.BAD_CONFIG;
                    installation.notifyError(new installations.InstallationException(status));
                    break;
                }
                persistence.InstallationStore.RegistrationStatus state3 = updated.registrationStatus;
                // NOT_GENERATED or ATTEMPT_MIGRATION after the round trip means the entry was not
                // validated and becomes an IOException; any other status goes to notifyState.
                if (state3 != persistence.InstallationStore.RegistrationStatus.NOT_GENERATED
                        && state3 != persistence.InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION) {
                    installation.notifyState(updated);
                    break;
                }
                IOException ioException = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                installation.notifyError(ioException);
                break;
            case 15:
                View pView = (View) payload;
                // Show the soft keyboard for the view.
                InputMethodManager imeManager = ColorResolver.getSystemService(pView.getContext(), InputMethodManager.class);
                imeManager.showSoftInput(pView, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 7:
                w3_2.b((w3_2) payload);
                break;
            case 16:
                io.appmetrica.analytics.impl.e_2 th = (io.appmetrica.analytics.impl.e_2) payload;
                th.a();
                break;
            case 0:
                com.journeyapps.barcodescanner.b_2 decoder = (com.journeyapps.barcodescanner.b_2) payload;
                // The activity held in decoder.a is finished without a result being set here.
                Log.d("b", "Finishing due to inactivity");
                decoder.a.finish();
                break;
            case 18:
                ((widgets.ContentView) payload).requestLayout();
                break;
            case 11:
                K_2.b.b((K_2) payload);
                break;
            case 4:
                c2_2.c((c2_2) payload);
                break;
            case 10:
                t_2.a.a((com.vungle.ads.t_2) payload);
                break;
            case 14:
                com.vungle.ads.internal.presenter.f_2.h((com.vungle.ads.internal.presenter.f_2) payload);
                break;
            case 6:
                s3_2.a((s3_2) payload);
                break;
            case 13:
                com.vungle.ads.internal.i.b((com.vungle.ads.internal.i) payload);
                break;
            case 2:
                // Show the progress bar.
                View progressBar = (ContentLoadingProgressBar) payload;
                // setVisibility shows the bar at once, apart from the show and hide scheduling of
                // ContentLoadingProgressBar.
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 5:
                s1_2.F((s1_2) payload);
                break;
            case 9:
                z4_2.e((z4_2) payload);
                break;
            case 3:
                b8_2.e((android.webkit.WebView) payload);
                break;
            default:
                // Every id not listed above, negative ones included, lands here, so the payload
                // must be a FirebaseMessaging.
                FirebaseMessaging messaging = (FirebaseMessaging) payload;
                if (messaging.f.a()) {
                    messaging.f();
                }
                break;
        }
    }
}
