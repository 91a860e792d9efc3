/*
 * Plain JUnit tests of suspending and resuming through a_2 and DoSelectSuspendContinuation, and of
 * the SelectResult enum's entries. done is a Continuation that stores whatever it is resumed with
 * in got[0]. suspend calls g on a new a_2 with done, expects the suspended marker, and reads the
 * continuation back through a_2.g.
 */
package app.select;

import static org.junit.Assert.*;

import D9.a_2;
import java.util.Arrays;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class SelectTest {
  private final Object[] got = new Object[1];
  private final Continuation<Object> done = new Continuation<Object>() {
    @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
    @Override public void resumeWith(Object result) { got[0] = result; }
  };

  private DoSelectSuspendContinuation suspend() {
    a_2<Object> select = new a_2<>();
    // The call must suspend rather than return a value, or there would be no continuation to
    // resume.
    assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), select.g(done));
    return (DoSelectSuspendContinuation) a_2.g.get(select);
  }

  @Test public void resumingTheContinuationCompletesItsSelect() {
    DoSelectSuspendContinuation waiting = suspend();
    // Resuming passes the value to done and clears the stored continuation on its select.
    waiting.resumeWith("picked");
    assertEquals("picked", got[0]);
    assertNull(a_2.g.get(waiting.selectImpl));
  }

  @Test public void aFailureReachesTheCallerOfTheSelect() {
    IllegalStateException cancelled = new IllegalStateException("cancelled");
    // A failure is delivered as a Result.Failure holding the very same exception instance.
    suspend().resumeWith(ResultKt.createFailure(cancelled));
    assertSame(cancelled, ((Result.Failure) got[0]).exception);
  }

  @Test public void selectResultListsItsEntriesOnce() {
    // The entries must come back in declaration order.
    assertEquals(Arrays.asList(SelectResult.SUCCESSFUL, SelectResult.REREGISTER, SelectResult.CANCELLED,
        SelectResult.ALREADY_SELECTED), SelectResult.getEntries());
    // Every call returns the same list instance.
    assertSame(SelectResult.getEntries(), SelectResult.getEntries());
  }
}
