/*
 * Registers CharadesViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into the HiltViewModelMap under its fully qualified class name,
 * and KeyModule adds that same name to the key set. The two strings must stay identical for the
 * map entry and the key to match.
 */
package games.tukutuku.app.screens.charades;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CharadesViewModel_HiltModules {
  private CharadesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("games.tukutuku.app.screens.charades.CharadesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CharadesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "games.tukutuku.app.screens.charades.CharadesViewModel";
    }
  }
}
