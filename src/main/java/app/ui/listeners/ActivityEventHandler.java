/*
 * Acts as a one-argument callback whose behaviour is picked by kind. Kind 0 takes an AuthResult
 * and does nothing with it. Kind 1 logs a contest outcome's code and message through Timber. Any
 * other kind maps a String through StringMapper and returns the result.
 */
package app.ui.listeners;

import com.elmevia.searchbylens.activities.MainActivity;

import contest.Contest;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import com.google.firebase.auth.AuthResult;

import text.StringMapper;

public final class ActivityEventHandler implements Function1<Object, Object> {
  public final int kind;

  public ActivityEventHandler(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores the activity and always selects kind 0.
   */
  public ActivityEventHandler(MainActivity activity) {
    kind = 0;
  }

  @Override
  public final Object invoke(Object value) {
    // value is cast without a check, so passing the wrong type for the kind throws
    // ClassCastException.
    switch (kind) {
      case 0:
        AuthResult result = (AuthResult)value;
        return Unit.INSTANCE;
      case 1:
        Contest.Outcome outcome = (Contest.Outcome)value;
        Timber.Tree logger = Timber.Forest;
        Contest.Status code = outcome.code;
        String message = outcome.message;
        logger.d((("On contest done. Code: " + code) + " Message: " + message));
        return Unit.INSTANCE;
      default:
        String text = (String)value;
        return StringMapper.map(text);
    }
  }
}
