package app.ui.listeners;

import com.elmevia.searchbylens.activities.ShowDownloadsActivity;

import coroutines.ContinuationBase;
import coroutines.DebugInfo;

@DebugInfo(c = "com.elmevia.searchbylens.activities.ShowDownloadsActivity", f = "ShowDownloadsActivity.kt", l = { 126, 127 }, m = "loadAdaptorWithContext")
public final class LoadAdaptorContinuation extends ContinuationBase {
  public final ShowDownloadsActivity activity;
  public Object result;
  public int labelIndex;

  public LoadAdaptorContinuation(ShowDownloadsActivity activity, ContinuationBase completion) {
    super(completion);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of labelIndex, leaving the lower bits as they were, before handing this
    // continuation back to loadAdaptorWithContext.
    labelIndex |= Integer.MIN_VALUE;
    return activity.loadAdaptorWithContext(this);
  }
}
