/*
 * Creates SecondsSliderViewModelSupplier objects for Dagger by resolving a SecondsSettings from
 * the held provider on each get() and passing it through newInstance to the constructor.
 */
package games.tukutuku.app.screens.gamesettings;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.seconds.SecondsSettings;

import javax.inject.Provider;

public final class SecondsSliderViewModelSupplier_Factory implements Factory<SecondsSliderViewModelSupplier> {
  private final Provider<SecondsSettings> settingsProvider;

  public SecondsSliderViewModelSupplier_Factory(Provider<SecondsSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SecondsSliderViewModelSupplier get() {
    return newInstance(settingsProvider.get());
  }

  /**
   * create and the public constructor do the same thing: both only keep the provider, and nothing
   * is resolved until get() runs.
   */
  public static SecondsSliderViewModelSupplier_Factory create(
      Provider<SecondsSettings> settingsProvider) {
    return new SecondsSliderViewModelSupplier_Factory(settingsProvider);
  }

  public static SecondsSliderViewModelSupplier newInstance(SecondsSettings settings) {
    return new SecondsSliderViewModelSupplier(settings);
  }
}
