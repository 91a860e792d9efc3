/*
 * Drives repeated autofocus on one camera through a main-looper handler. scheduleFocus posts
 * focusTask once after FOCUS_INTERVAL_MS. The task then calls focus, which starts camera.autoFocus
 * with the shared FocusCallback, and the callback posts CallbackTask kind 1 back to the handler.
 * The stopped flag halts both scheduling and focusing.
 */
package capture;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.CallbackTask;

// Keeps the camera focusing: each finished focus attempt schedules the next one 2 s later.
public final class FocusController {
    static final long FOCUS_INTERVAL_MS = 2000L;

    public final Camera camera;
    public boolean focusing;
    public boolean stopped;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FocusCallback callback = new FocusCallback(this);
    private boolean scheduled;
    private final Runnable focusTask = () -> {
        // Cleared before focusing so the next scheduleFocus call can post again.
        scheduled = false;
        focus();
    };

    public FocusController(Camera camera) {
        this.camera = camera;
    }

    public void scheduleFocus() {
        // The scheduled flag stops repeated calls from queueing a second pending task.
        if (!stopped && !scheduled) {
            scheduled = true;
            handler.postDelayed(focusTask, FOCUS_INTERVAL_MS);
        }
    }

    public void focus() {
        // While an attempt is in flight, further calls do nothing.
        if (stopped || focusing) {
            return;
        }
        focusing = true;
        camera.autoFocus(callback);
    }

    // Posts CallbackTask 1 to the main thread when a focus attempt ends.
    public static final class FocusCallback implements Camera.AutoFocusCallback {
        public final FocusController this$0;

        FocusCallback(FocusController controller) {
            this.this$0 = controller;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            this$0.handler.post(new CallbackTask(this, 1));
        }
    }
}
