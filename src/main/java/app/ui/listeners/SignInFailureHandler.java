package app.ui.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

/**
 * The anonymous sign-in failed: the app goes on without a user, and the failure is logged.
 */
public final class SignInFailureHandler implements OnFailureListener {
  @Override
  public final void onFailure(@NonNull Exception e) {
    Timber.e(e, "Anonymous sign-in failed");
  }
}
