/*
 * Holds the suspended state of ShowDownloadsActivity.loadAdaptorWithContext. When resumed, it
 * stores the incoming result and re-enters that method with itself, so the method can read result
 * and labelIndex back.
 */
package app.ui.listeners;

import com.elmevia.searchbylens.activities.ShowDownloadsActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.elmevia.searchbylens.activities.ShowDownloadsActivity", f = "ShowDownloadsActivity.kt", l = { 126, 127 }, m = "loadAdaptorWithContext")
public final class LoadAdaptorContinuation extends ContinuationImpl {
  public final ShowDownloadsActivity activity;
  public Object result;
  public int labelIndex;

  public LoadAdaptorContinuation(ShowDownloadsActivity activity, Continuation<Object> completion) {
    super(completion);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of labelIndex
    // unchanged.
    labelIndex |= Integer.MIN_VALUE;
    return activity.loadAdaptorWithContext(this);
  }
}
