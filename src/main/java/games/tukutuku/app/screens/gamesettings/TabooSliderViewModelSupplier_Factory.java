/*
 * Supplies TabooSliderViewModelSupplier objects to Dagger by resolving a TabooSettings from its
 * provider on each get() and passing it to the constructor through newInstance.
 */
package games.tukutuku.app.screens.gamesettings;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.taboo.TabooSettings;

import javax.inject.Provider;

public final class TabooSliderViewModelSupplier_Factory implements Factory<TabooSliderViewModelSupplier> {
  private final Provider<TabooSettings> settingsProvider;

  public TabooSliderViewModelSupplier_Factory(Provider<TabooSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TabooSliderViewModelSupplier get() {
    return newInstance(settingsProvider.get());
  }

  public static TabooSliderViewModelSupplier_Factory create(
      Provider<TabooSettings> settingsProvider) {
    return new TabooSliderViewModelSupplier_Factory(settingsProvider);
  }

  /**
   * Static constructor path for callers that already hold a TabooSettings, with no provider
   * involved.
   */
  public static TabooSliderViewModelSupplier newInstance(TabooSettings settings) {
    return new TabooSliderViewModelSupplier(settings);
  }
}
