package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elmevia.searchbylens.AI.activities.AIMainActivity;
import com.elmevia.searchbylens.activities.MainActivity;

import databinding.MainBinding;

public final class NavigationClickListener implements View.OnClickListener {
  public final int section;
  public final MainActivity activity;

  public NavigationClickListener(MainActivity activity, int section) {
    this.section = section;
    this.activity = activity;
  }

  /**
   * Section 0 works on the start-gravity drawer. Any other value clears the search field error and
   * opens AIMainActivity.
   */
  @Override
  public final void onClick(View it) {
    int section = this.section;
    MainActivity activity = this.activity;
    switch (section) {
      case 0: {
        String searchText = MainActivity.searchText;
        DrawerLayout drawerLayout = ((MainBinding)activity.getBinding()).drawerLayout;
        // 8388611 is the start gravity.
        View drawer = drawerLayout.e(8388611);
        // A null view is treated here as drawerOpen being false, not as an error.
        boolean drawerOpen = drawer != null ? DrawerLayout.l(drawer) : false;
        if (drawerOpen) {
          ((MainBinding)activity.getBinding()).drawerLayout.c();
          return;
        } else {
          DrawerLayout drawerLayout2 = ((MainBinding)activity.getBinding()).drawerLayout;
          View startDrawer = drawerLayout2.e(8388611);
          // In this branch a missing start-gravity view is an error. A layout without one throws
          // IllegalArgumentException on click instead of doing nothing.
          if (startDrawer == null) {
            throw new IllegalArgumentException(("No drawer view found with gravity " + DrawerLayout.i(8388611)));
          }
          drawerLayout2.n(startDrawer);
          return;
        }
      }
      default: {
        String searchText = MainActivity.searchText;
        ((MainBinding)activity.getBinding()).searchField.setError(null);
        activity.startActivity(new Intent(activity, AIMainActivity.class));
        return;
      }
    }
  }
}
