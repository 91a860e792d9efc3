/*
 * Tests that DependencyProvider returns the ViewModel held in a ViewModelStore under a key when
 * its class matches, and otherwise creates a new one through the factory, stores it under that key
 * and lets the old one be cleared. The Factory logs each create together with the key it receives
 * through CreationExtras, and each onRequery, so the log shows the order of the provider's calls.
 */
package app.di;

import static org.junit.Assert.*;
import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class DependencyProviderTest {
  /**
   * onCleared sets the flag, so the test can see that replacing the stored model cleared it.
   */
  public static class First extends ViewModel {
    boolean cleared;
    @Override protected void onCleared() { cleared = true; }
  }

  public static class Second extends ViewModel {}

  static class Factory extends ViewModelProvider.OnRequeryFactory implements ViewModelProvider.Factory {
    final List<String> calls = new ArrayList<>();

    @Override public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
      // The key arrives in the extras as VIEW_MODEL_KEY, giving log entries such as "First as
      // key".
      calls.add(modelClass.getSimpleName() + " as " + extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY));
      try {
        return modelClass.newInstance();
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    }

    @Override public void onRequery(ViewModel viewModel) { calls.add("requery"); }
  }

  @Test public void returnsTheStoredModelOfTheClassElseCreatesStoresAndClearsTheOldOne() {
    ViewModelStore store = new ViewModelStore();
    Factory factory = new Factory();
    DependencyProvider provider = new DependencyProvider(store, factory, CreationExtras.Empty.INSTANCE);
    First first = (First) provider.getViewModel(getKotlinClass(First.class), "key");
    // A second lookup of the same class and key returns the stored instance and calls onRequery
    // instead of create; a different class under the same key then creates Second and clears
    // First.
    assertSame(first, provider.getViewModel(getKotlinClass(First.class), "key"));
    ViewModel second = provider.getViewModel(getKotlinClass(Second.class), "key");
    assertTrue(second instanceof Second && first.cleared);
    assertSame(second, store.get("key"));
    assertEquals(Arrays.asList("First as key", "requery", "Second as key"), factory.calls);
  }
}
