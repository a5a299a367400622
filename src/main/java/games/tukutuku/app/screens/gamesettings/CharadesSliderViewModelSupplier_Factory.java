/*
 * Builds CharadesSliderViewModelSupplier objects for Dagger. The factory holds a Provider of
 * CharadesSettings, and each get() asks it for a settings object and passes that object to the
 * constructor through newInstance.
 */
package games.tukutuku.app.screens.gamesettings;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.charades.CharadesSettings;

import javax.inject.Provider;

public final class CharadesSliderViewModelSupplier_Factory implements Factory<CharadesSliderViewModelSupplier> {
  private final Provider<CharadesSettings> settingsProvider;

  public CharadesSliderViewModelSupplier_Factory(Provider<CharadesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CharadesSliderViewModelSupplier get() {
    // Each call resolves the provider again, so whether settings objects are shared between
    // suppliers depends on how that binding is scoped.
    return newInstance(settingsProvider.get());
  }

  public static CharadesSliderViewModelSupplier_Factory create(
      Provider<CharadesSettings> settingsProvider) {
    return new CharadesSliderViewModelSupplier_Factory(settingsProvider);
  }

  public static CharadesSliderViewModelSupplier newInstance(CharadesSettings settings) {
    return new CharadesSliderViewModelSupplier(settings);
  }
}
