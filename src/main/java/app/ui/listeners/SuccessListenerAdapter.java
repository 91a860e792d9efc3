package app.ui.listeners;

import com.elmevia.searchbylens.activities.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListenerAdapter implements OnSuccessListener {
  public final ActivityEventHandler handler;

  public SuccessListenerAdapter(ActivityEventHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onSuccess(Object p0) {
    String searchText = MainActivity.searchText;
    handler.invoke(p0);
  }
}
