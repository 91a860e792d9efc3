package app.select;

import u9.W_2;

/**
 * Three hooks a select registrant implements; only trySelect returns an outcome.
 */
public interface SelectRegistration<R> {
  void register(W_2 registration);
  boolean trySelect(Object clause, Object result);
  void completeSelect(Object result);
}
