/*
 * Makes PlayerListViewModel reachable through Hilt. BindsModule binds it into the ViewModel map
 * under its fully qualified class name, and KeyModule contributes that same name to the key set.
 * Both strings must match exactly, and PlayerListViewModel_HiltModules_KeyModule_ProvideFactory
 * calls KeyModule.provide directly.
 */
package games.tukutuku.app.screens.playerlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerListViewModel_HiltModules {
  private PlayerListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("games.tukutuku.app.screens.playerlist.PlayerListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "games.tukutuku.app.screens.playerlist.PlayerListViewModel";
    }
  }
}
