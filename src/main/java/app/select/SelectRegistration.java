package app.select;

import kotlinx.coroutines.DisposableHandle;

/**
 * Callbacks a select uses to register its clauses and to complete selection.
 */
public interface SelectRegistration<R> {
  void register(DisposableHandle registration);
  boolean trySelect(Object clause, Object result);
  void completeSelect(Object result);
}
