// Stand-in for kotlinx.coroutines' internal SelectImplementation (obfuscated D9.a_2): its state
// updater g and its doSelectSuspend g(Continuation), for a select that waits for one value.
package D9;

import app.select.DoSelectSuspendContinuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class a_2<R> {
    // The waiting continuation while the select is suspended, else null.
    public volatile Object state;

    public static final AtomicReferenceFieldUpdater<a_2, Object> g =
            AtomicReferenceFieldUpdater.newUpdater(a_2.class, Object.class, "state");

    /**
     * Suspends, leaving the waiting continuation in state; once that continuation is resumed, it
     * re-enters here and the value it was resumed with is the select's result.
     */
    public Object g(Continuation<? super R> completion) {
        if (completion instanceof DoSelectSuspendContinuation) {
            DoSelectSuspendContinuation resumed = (DoSelectSuspendContinuation) completion;
            if ((resumed.labelBits & Integer.MIN_VALUE) != 0) {
                resumed.labelBits -= Integer.MIN_VALUE;
                g.compareAndSet(this, resumed, null);
                ResultKt.throwOnFailure(resumed.result);
                return resumed.result;
            }
        }
        DoSelectSuspendContinuation waiting = new DoSelectSuspendContinuation(this, completion);
        waiting.selectInstance = this;
        g.set(this, waiting);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
