/*
 * Handles MainActivity clicks in two modes chosen by action. Action 0 launches the platform speech
 * recogniser for free-form input in the default locale. Any other value clears the search field's
 * error and shows PremiumGate with the main_activity source.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elmevia.searchbylens.activities.MainActivity;


import java.util.Locale;

import app.storage.PremiumGate;

public final class VoiceSearchClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int action;

  public VoiceSearchClickListener(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    switch (action) {
      case 0: {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
        intent.putExtra("android.speech.extra.PROMPT", "Search By Text");
        try {
          // The result returns to the activity under speechRequestCode. If starting fails, for
          // example when nothing handles the intent, the exception message is shown in a short
          // toast instead.
          activity.startActivityForResult(intent, activity.speechRequestCode);
          return;
        } catch (Exception e) {
          Toast.makeText(activity, " " + e.getMessage(), Toast.LENGTH_SHORT).show();
          return;
        }
      }
      default: {
        activity.getBinding().searchField.setError(null);
        PremiumGate.show(activity, "main_activity");
        return;
      }
    }
  }
}
