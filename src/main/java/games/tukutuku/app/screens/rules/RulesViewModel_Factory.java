/*
 * Creates RulesViewModel from three providers: a Scribe, the current game storage and
 * RulesAnalytics, the last being what RulesAnalytics_Factory produces. get resolves them in
 * constructor order on every call and forwards them to newInstance, so each call gives a new view
 * model.
 */
package games.tukutuku.app.screens.rules;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.CurrentGameStorage;
import games.tukutuku.app.screens.gamesettings.Scribe;

import javax.inject.Provider;

public final class RulesViewModel_Factory implements Factory<RulesViewModel> {
  private final Provider<Scribe> scribeProvider;

  private final Provider<CurrentGameStorage> currentGameStorageProvider;

  private final Provider<RulesAnalytics> analyticsProvider;

  public RulesViewModel_Factory(Provider<Scribe> scribeProvider,
      Provider<CurrentGameStorage> currentGameStorageProvider,
      Provider<RulesAnalytics> analyticsProvider) {
    this.scribeProvider = scribeProvider;
    this.currentGameStorageProvider = currentGameStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RulesViewModel get() {
    return newInstance(scribeProvider.get(), currentGameStorageProvider.get(), analyticsProvider.get());
  }

  public static RulesViewModel_Factory create(Provider<Scribe> scribeProvider,
      Provider<CurrentGameStorage> currentGameStorageProvider,
      Provider<RulesAnalytics> analyticsProvider) {
    return new RulesViewModel_Factory(scribeProvider, currentGameStorageProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly when all three dependencies already exist; argument order
   * follows the RulesViewModel constructor.
   */
  public static RulesViewModel newInstance(Scribe scribe, CurrentGameStorage currentGameStorage,
      RulesAnalytics analytics) {
    return new RulesViewModel(scribe, currentGameStorage, analytics);
  }
}
