/*
 * Handles MainActivity clicks in two modes chosen by section. Section 0 toggles the start-side
 * navigation drawer. Any other value clears the search field's error and opens AIMainActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elmevia.searchbylens.AI.activities.AIMainActivity;
import com.elmevia.searchbylens.activities.MainActivity;


public final class NavigationClickListener implements View.OnClickListener {
  public final int section;
  public final MainActivity activity;

  public NavigationClickListener(MainActivity activity, int section) {
    this.section = section;
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    switch (section) {
      case 0: {
        DrawerLayout drawerLayout = activity.getBinding().drawerLayout;
        // Only the start-gravity drawer is checked, but if it is open, closeDrawers closes every
        // drawer in the layout.
        boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
        if (drawerOpen) {
          activity.getBinding().drawerLayout.closeDrawers();
          return;
        } else {
          DrawerLayout drawerLayout2 = activity.getBinding().drawerLayout;
          // A layout without a start-gravity drawer throws IllegalArgumentException on click
          // instead of doing nothing.
          drawerLayout2.openDrawer(GravityCompat.START);
          return;
        }
      }
      // Every section other than 0 lands here, including negative values.
      default: {
        activity.getBinding().searchField.setError(null);
        activity.startActivity(new Intent(activity, AIMainActivity.class));
        return;
      }
    }
  }
}
