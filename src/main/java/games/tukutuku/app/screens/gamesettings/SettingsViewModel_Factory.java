/*
 * Assembles SettingsViewModel for Dagger from six dependencies: a Scribe, the current-game
 * storage, the slider settings lookup, the pack data source, the featured-card use case and
 * settings analytics. get() resolves each provider once, in constructor order, and passes the
 * results to newInstance, which calls the constructor. SettingsViewModel_HiltModules in this
 * package binds the resulting view model into Hilt's view-model map.
 */
package games.tukutuku.app.screens.gamesettings;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.CurrentGameStorage;
import games.tukutuku.app.feature.packs.GetFeaturedCardUseCase;
import games.tukutuku.app.feature.packs.PackDataSource;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Scribe> scribeProvider;

  private final Provider<CurrentGameStorage> currentGameStorageProvider;

  private final Provider<SettingsProviderLookup> settingsProviderLookupProvider;

  private final Provider<PackDataSource> packRepositoryProvider;

  private final Provider<GetFeaturedCardUseCase> getFeaturedCardUseCaseProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  public SettingsViewModel_Factory(Provider<Scribe> scribeProvider,
      Provider<CurrentGameStorage> currentGameStorageProvider,
      Provider<SettingsProviderLookup> settingsProviderLookupProvider,
      Provider<PackDataSource> packRepositoryProvider,
      Provider<GetFeaturedCardUseCase> getFeaturedCardUseCaseProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.scribeProvider = scribeProvider;
    this.currentGameStorageProvider = currentGameStorageProvider;
    this.settingsProviderLookupProvider = settingsProviderLookupProvider;
    this.packRepositoryProvider = packRepositoryProvider;
    this.getFeaturedCardUseCaseProvider = getFeaturedCardUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call resolves all six providers again and creates a new SettingsViewModel. Whether its
    // dependencies are shared between view models depends on the scopes of their bindings.
    return newInstance(scribeProvider.get(), currentGameStorageProvider.get(), settingsProviderLookupProvider.get(), packRepositoryProvider.get(), getFeaturedCardUseCaseProvider.get(), analyticsProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Scribe> scribeProvider,
      Provider<CurrentGameStorage> currentGameStorageProvider,
      Provider<SettingsProviderLookup> settingsProviderLookupProvider,
      Provider<PackDataSource> packRepositoryProvider,
      Provider<GetFeaturedCardUseCase> getFeaturedCardUseCaseProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new SettingsViewModel_Factory(scribeProvider, currentGameStorageProvider, settingsProviderLookupProvider, packRepositoryProvider, getFeaturedCardUseCaseProvider, analyticsProvider);
  }

  /**
   * Argument order here must match the SettingsViewModel constructor. Adding a constructor
   * dependency means adding a provider field, a constructor parameter, a create parameter and an
   * argument in get().
   */
  public static SettingsViewModel newInstance(Scribe scribe, CurrentGameStorage currentGameStorage,
      SettingsProviderLookup settingsProviderLookup, PackDataSource packRepository,
      GetFeaturedCardUseCase getFeaturedCardUseCase, SettingsAnalytics analytics) {
    return new SettingsViewModel(scribe, currentGameStorage, settingsProviderLookup, packRepository, getFeaturedCardUseCase, analytics);
  }
}
