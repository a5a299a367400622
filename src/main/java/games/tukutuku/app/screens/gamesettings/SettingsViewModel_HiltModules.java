/*
 * Registers SettingsViewModel with Hilt's view-model support. BindsModule puts the view model into
 * a ViewModel map under its fully qualified class name, and KeyModule adds the same name to the
 * key set.
 */
package games.tukutuku.app.screens.gamesettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("games.tukutuku.app.screens.gamesettings.SettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on binds exactly; otherwise the map entry and the key
      // set fall out of step.
      return "games.tukutuku.app.screens.gamesettings.SettingsViewModel";
    }
  }
}
