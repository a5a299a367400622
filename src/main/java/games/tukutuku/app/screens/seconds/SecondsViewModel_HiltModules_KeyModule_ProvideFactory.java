/*
 * Supplies the SecondsViewModel key string. get and the static provide both call KeyModule.provide
 * and wrap the result in a non-null check. create returns one shared instance held in a nested
 * holder class, which the language initializes lazily on first use.
 */
package games.tukutuku.app.screens.seconds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecondsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SecondsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SecondsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
