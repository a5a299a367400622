/*
 * Registers SecondsViewModel for view-model lookup. BindsModule puts the view model into a map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a key set. The two
 * strings match, so changing one without the other would leave the key set and the map entry out
 * of step.
 */
package games.tukutuku.app.screens.seconds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecondsViewModel_HiltModules {
  private SecondsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("games.tukutuku.app.screens.seconds.SecondsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SecondsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "games.tukutuku.app.screens.seconds.SecondsViewModel";
    }
  }
}
