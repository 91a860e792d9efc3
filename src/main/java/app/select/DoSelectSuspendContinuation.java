/*
 * Carries the state of the suspending doSelectSuspend call on an a_2 select instance between
 * suspensions and resumes that call when the awaited result arrives.
 */
package app.select;

import D9.a_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "kotlinx.coroutines.selects.SelectImplementation", f = "Select.kt", l = { 438, 441 }, m = "doSelectSuspend")
public final class DoSelectSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public a_2 selectInstance;

    public int labelBits;

    public Object result;

    public final a_2<Object> selectImpl;

    public DoSelectSuspendContinuation(a_2 select, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.selectImpl = select;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits that record
        // where the call suspended.
        this.labelBits |= Integer.MIN_VALUE;
        // The call is re-entered with this object, so the state saved in its fields is what it
        // resumes from.
        return selectImpl.g(this);
    }
}
