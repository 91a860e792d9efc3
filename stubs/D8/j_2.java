// Stand-in for PremiumHelper's splash start coroutine (D8.j_2, private SDK): waits for the helper's init, then ends
// the splash phase and opens the next screen.
package D8;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class j_2 implements Function2 {
    private final PHSplashActivity activity;

    public j_2(PHSplashActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        Object waited = PHSplashActivity.o(activity, (Continuation<Object>) continuation);
        if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return waited;
        if (activity.phase != null) {
            activity.phase.prepareExit();
            activity.phase.end();
        }
        activity.openNext();
        return Unit.INSTANCE;
    }
}
