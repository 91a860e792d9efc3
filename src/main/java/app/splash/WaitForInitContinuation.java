/*
 * Carries the state of the suspending waitForInitComplete call on PHSplashActivity between its
 * suspension points, and resumes it by calling PHSplashActivity.o with this object.
 */
package app.splash;

import F8.J_2;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zipoapps.premiumhelper.ui.splash.PHSplashActivity", f = "PHSplashActivity.kt", l = {113, 116, 125}, m = "waitForInitComplete")
public final class WaitForInitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // savedState, splashTimer and startTime are not written in this class. They persist across
    // resumptions because the same object is passed back each time.
    public Object savedState;

    public J_2 splashTimer;

    public long startTime;

    public Object result;

    public int resumeLabel;

    public final PHSplashActivity activity;

    public WaitForInitContinuation(PHSplashActivity activity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit keeps the lower bits that mark which suspension point the call
        // resumes from.
        this.resumeLabel |= Integer.MIN_VALUE;
        return PHSplashActivity.o(activity, this);
    }
}
