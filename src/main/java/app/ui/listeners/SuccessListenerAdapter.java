/*
 * Forwards a Play services task's success result to an ActivityEventHandler and discards whatever
 * that handler returns.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListenerAdapter implements OnSuccessListener {
  public final ActivityEventHandler handler;

  public SuccessListenerAdapter(ActivityEventHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onSuccess(Object result) {
    handler.invoke(result);
  }
}
