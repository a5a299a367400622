/*
 * Supplies MainActivityViewModel instances to Dagger from four providers: volume assistant, locale
 * repository, current game storage and the screen's analytics. get resolves each provider at call
 * time and hands the values to newInstance, which calls the constructor with the arguments in the
 * same order. The analytics argument is a MainActivityAnalytics, the type that
 * MainActivityAnalytics_Factory builds.
 */
package games.tukutuku.app.screens.main;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.CurrentGameStorage;
import games.tukutuku.app.feature.locale.LocaleRepository;
import games.tukutuku.app.feature.sound.VolumeAssistant;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Providers are stored but not resolved, so building this factory creates no dependencies; they
   * are resolved only in get.
   */
  private final Provider<VolumeAssistant> assistantProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<CurrentGameStorage> gameStorageProvider;

  private final Provider<MainActivityAnalytics> analyticsProvider;

  public MainActivityViewModel_Factory(Provider<VolumeAssistant> assistantProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<CurrentGameStorage> gameStorageProvider,
      Provider<MainActivityAnalytics> analyticsProvider) {
    this.assistantProvider = assistantProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.gameStorageProvider = gameStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Providers are resolved left to right in constructor-parameter order, and each call builds a
    // new view model.
    return newInstance(assistantProvider.get(), localeRepositoryProvider.get(), gameStorageProvider.get(), analyticsProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<VolumeAssistant> assistantProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<CurrentGameStorage> gameStorageProvider,
      Provider<MainActivityAnalytics> analyticsProvider) {
    return new MainActivityViewModel_Factory(assistantProvider, localeRepositoryProvider, gameStorageProvider, analyticsProvider);
  }

  /**
   * Builds the view model without providers when all four dependencies already exist; argument
   * order follows the MainActivityViewModel constructor.
   */
  public static MainActivityViewModel newInstance(VolumeAssistant assistant,
      LocaleRepository localeRepository, CurrentGameStorage gameStorage,
      MainActivityAnalytics analytics) {
    return new MainActivityViewModel(assistant, localeRepository, gameStorage, analytics);
  }
}
