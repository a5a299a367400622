/*
 * Serves the PlayerListViewModel key string to Dagger. create returns one shared instance held
 * lazily in InstanceHolder, and both get and provide delegate to KeyModule.provide, wrapped in a
 * null check from Dagger's Preconditions.
 */
package games.tukutuku.app.screens.playerlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
