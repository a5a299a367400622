/*
 * Registers RulesViewModel with Hilt. BindsModule maps its fully qualified class name to the
 * ViewModel instance, and KeyModule adds the same name to the key set. Renaming or moving the
 * class means both strings must change together.
 */
package games.tukutuku.app.screens.rules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RulesViewModel_HiltModules {
  private RulesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("games.tukutuku.app.screens.rules.RulesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RulesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "games.tukutuku.app.screens.rules.RulesViewModel";
    }
  }
}
