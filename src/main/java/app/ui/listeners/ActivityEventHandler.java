package app.ui.listeners;

import com.elmevia.searchbylens.activities.MainActivity;

import contest.Contest;

import core.UnitValue;

import functions.SingleArgFunction;

import logging.Logger;

import results.SuccessResult;

import text.StringMapper;

/**
 * kind picks both the handler and the expected argument type. A mismatched argument fails with
 * ClassCastException.
 */
public final class ActivityEventHandler implements SingleArgFunction {
  public final int kind;

  public ActivityEventHandler(int kind) {
    this.kind = kind;
  }

  /**
   * The activity argument is ignored, and this always behaves as kind 0.
   */
  public ActivityEventHandler(MainActivity activity) {
    kind = 0;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (kind) {
      case 0:
        SuccessResult result = (SuccessResult)p0;
        String searchText = MainActivity.searchText;
        // The success result is accepted and discarded.
        return UnitValue.INSTANCE;
      case 1:
        Contest.Outcome it = (Contest.Outcome)p0;
        Logger.Sink logger = Logger.sink;
        Contest.Status code = it.code;
        String message = it.message;
        logger.log((("On contest done. Code: " + code) + " Message: " + message));
        return UnitValue.INSTANCE;
      default:
        String text = (String)p0;
        return StringMapper.map(text);
    }
  }
}
