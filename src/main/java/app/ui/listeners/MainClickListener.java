/*
 * Routes a click on the main screen by the kind fixed at construction: kind 0 starts
 * ShowDownloadsActivity, and every other kind calls the activity's openCamera.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.elmevia.searchbylens.activities.MainActivity;
import com.elmevia.searchbylens.activities.ShowDownloadsActivity;

/**
 * Kind 0 opens the downloaded images; kind 1 opens the camera.
 */
public final class MainClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int kind;

  public MainClickListener(MainActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final void onClick(View it) {
    // Any kind other than 0, not just 1, falls through to the camera.
    if (kind == 0) {
      activity.startActivity(new Intent(activity, ShowDownloadsActivity.class));
    } else {
      activity.openCamera();
    }
  }
}
