/*
 * Builds SettingsProviderLookup, which receives the three slider view model supplier providers
 * themselves rather than resolved instances. Unlike the other factories here, get() calls none of
 * these providers, so creating the lookup builds no supplier; a supplier is built only when the
 * lookup calls a provider's get().
 */
package games.tukutuku.app.screens.gamesettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsProviderLookup_Factory implements Factory<SettingsProviderLookup> {
  private final Provider<SecondsSliderViewModelSupplier> secondsProvider;

  private final Provider<TabooSliderViewModelSupplier> tabooProvider;

  private final Provider<CharadesSliderViewModelSupplier> charadesProvider;

  public SettingsProviderLookup_Factory(Provider<SecondsSliderViewModelSupplier> secondsProvider,
      Provider<TabooSliderViewModelSupplier> tabooProvider,
      Provider<CharadesSliderViewModelSupplier> charadesProvider) {
    this.secondsProvider = secondsProvider;
    this.tabooProvider = tabooProvider;
    this.charadesProvider = charadesProvider;
  }

  @Override
  public SettingsProviderLookup get() {
    // Passing the providers unresolved defers building the Seconds, Taboo and Charades suppliers
    // and their settings objects until the lookup asks for them. Each get() also hands every new
    // lookup the same three provider objects.
    return newInstance(secondsProvider, tabooProvider, charadesProvider);
  }

  public static SettingsProviderLookup_Factory create(
      Provider<SecondsSliderViewModelSupplier> secondsProvider,
      Provider<TabooSliderViewModelSupplier> tabooProvider,
      Provider<CharadesSliderViewModelSupplier> charadesProvider) {
    return new SettingsProviderLookup_Factory(secondsProvider, tabooProvider, charadesProvider);
  }

  public static SettingsProviderLookup newInstance(
      Provider<SecondsSliderViewModelSupplier> secondsProvider,
      Provider<TabooSliderViewModelSupplier> tabooProvider,
      Provider<CharadesSliderViewModelSupplier> charadesProvider) {
    return new SettingsProviderLookup(secondsProvider, tabooProvider, charadesProvider);
  }
}
