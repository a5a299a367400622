/*
 * Supplies the TabooViewModel key string. get and the static provide both call KeyModule.provide
 * and wrap the result in a non-null check. create returns one shared instance held in a nested
 * holder class, which the language initializes lazily on first use.
 */
package games.tukutuku.app.screens.taboo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabooViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TabooViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TabooViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TabooViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabooViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
