/*
 * Builds PlayerListViewModel for Dagger from five providers: the game-description delegate,
 * SecondsSettings, the player-name cache, current game storage and PlayerListAnalytics. The
 * delegate and analytics inputs are the types produced by GameDescriptionDelegate_Factory and
 * PlayerListAnalytics_Factory. get resolves all five on each call and passes them to newInstance
 * in constructor order.
 */
package games.tukutuku.app.screens.playerlist;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.CurrentGameStorage;
import games.tukutuku.app.feature.games.seconds.SecondsSettings;
import games.tukutuku.app.feature.players.PlayerNamesCache;

import javax.inject.Provider;

public final class PlayerListViewModel_Factory implements Factory<PlayerListViewModel> {
  /**
   * Held unresolved until get, so building the factory triggers no construction of dependencies.
   */
  private final Provider<GameDescriptionDelegate> gameDescriptionDelegateProvider;

  private final Provider<SecondsSettings> settingsProvider;

  private final Provider<PlayerNamesCache> playerNamesCacheProvider;

  private final Provider<CurrentGameStorage> currentGameStorageProvider;

  private final Provider<PlayerListAnalytics> analyticsProvider;

  public PlayerListViewModel_Factory(
      Provider<GameDescriptionDelegate> gameDescriptionDelegateProvider,
      Provider<SecondsSettings> settingsProvider,
      Provider<PlayerNamesCache> playerNamesCacheProvider,
      Provider<CurrentGameStorage> currentGameStorageProvider,
      Provider<PlayerListAnalytics> analyticsProvider) {
    this.gameDescriptionDelegateProvider = gameDescriptionDelegateProvider;
    this.settingsProvider = settingsProvider;
    this.playerNamesCacheProvider = playerNamesCacheProvider;
    this.currentGameStorageProvider = currentGameStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlayerListViewModel get() {
    // Resolves left to right; if any provider throws, no view model is built and the exception
    // propagates to the caller.
    return newInstance(gameDescriptionDelegateProvider.get(), settingsProvider.get(), playerNamesCacheProvider.get(), currentGameStorageProvider.get(), analyticsProvider.get());
  }

  public static PlayerListViewModel_Factory create(
      Provider<GameDescriptionDelegate> gameDescriptionDelegateProvider,
      Provider<SecondsSettings> settingsProvider,
      Provider<PlayerNamesCache> playerNamesCacheProvider,
      Provider<CurrentGameStorage> currentGameStorageProvider,
      Provider<PlayerListAnalytics> analyticsProvider) {
    return new PlayerListViewModel_Factory(gameDescriptionDelegateProvider, settingsProvider, playerNamesCacheProvider, currentGameStorageProvider, analyticsProvider);
  }

  /**
   * Parameter order mirrors the PlayerListViewModel constructor. Because all five types differ, a
   * mismatch would fail to compile rather than silently swap arguments.
   */
  public static PlayerListViewModel newInstance(GameDescriptionDelegate gameDescriptionDelegate,
      SecondsSettings settings, PlayerNamesCache playerNamesCache,
      CurrentGameStorage currentGameStorage, PlayerListAnalytics analytics) {
    return new PlayerListViewModel(gameDescriptionDelegate, settings, playerNamesCache, currentGameStorage, analytics);
  }
}
