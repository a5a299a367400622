/*
 * Registers MainActivityViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into a ViewModel map keyed by the class's fully qualified name, and KeyModule adds the same name
 * to the key set. The two strings must stay identical, or the key set and the map would disagree.
 */
package games.tukutuku.app.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("games.tukutuku.app.screens.main.MainActivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "games.tukutuku.app.screens.main.MainActivityViewModel";
    }
  }
}
