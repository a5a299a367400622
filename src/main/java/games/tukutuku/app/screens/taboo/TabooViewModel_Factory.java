/*
 * Builds TabooViewModel instances. The constructor stores eight providers, and each get call pulls
 * one value from every provider and hands them to newInstance, which calls the TabooViewModel
 * constructor. create is a static shortcut for the constructor. newInstance can also be called
 * directly with ready values, which skips the providers. A new view model is made on every get,
 * and this factory keeps no instance of its own.
 */
package games.tukutuku.app.screens.taboo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.taboo.TabooSettings;
import games.tukutuku.app.feature.games.taboo.content.LoadTabooContentUseCase;
import games.tukutuku.app.feature.players.TeamNamesCache;
import games.tukutuku.app.feature.rateus.ReviewAssistant;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class TabooViewModel_Factory implements Factory<TabooViewModel> {
  private final Provider<TabooSettings> settingsProvider;

  private final Provider<TeamNamesCache> teamsCacheProvider;

  /**
   * This has the same type as teamsCacheProvider, so the two are told apart only by position.
   * Swapping them still compiles, but it hands the view model the wrong cache.
   */
  private final Provider<TeamNamesCache> secondTeamsCacheProvider;

  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<LoadTabooContentUseCase> loadTabooContentUseCaseProvider;

  private final Provider<TabooAnalytics> analyticsProvider;

  private final Provider<ReviewAssistant> reviewAssistantProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TabooViewModel_Factory(Provider<TabooSettings> settingsProvider,
      Provider<TeamNamesCache> teamsCacheProvider,
      Provider<TeamNamesCache> secondTeamsCacheProvider,
      Provider<Audio.Factory> audioFactoryProvider,
      Provider<LoadTabooContentUseCase> loadTabooContentUseCaseProvider,
      Provider<TabooAnalytics> analyticsProvider,
      Provider<ReviewAssistant> reviewAssistantProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.settingsProvider = settingsProvider;
    this.teamsCacheProvider = teamsCacheProvider;
    this.secondTeamsCacheProvider = secondTeamsCacheProvider;
    this.audioFactoryProvider = audioFactoryProvider;
    this.loadTabooContentUseCaseProvider = loadTabooContentUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.reviewAssistantProvider = reviewAssistantProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TabooViewModel get() {
    // The argument order must match newInstance: settings, teams cache, second teams cache, audio
    // factory, content use case, analytics, review assistant, then saved state. The compiler
    // catches most swaps, but not one between the two TeamNamesCache values.
    return newInstance(settingsProvider.get(), teamsCacheProvider.get(), secondTeamsCacheProvider.get(), audioFactoryProvider.get(), loadTabooContentUseCaseProvider.get(), analyticsProvider.get(), reviewAssistantProvider.get(), savedStateHandleProvider.get());
  }

  public static TabooViewModel_Factory create(Provider<TabooSettings> settingsProvider,
      Provider<TeamNamesCache> teamsCacheProvider,
      Provider<TeamNamesCache> secondTeamsCacheProvider,
      Provider<Audio.Factory> audioFactoryProvider,
      Provider<LoadTabooContentUseCase> loadTabooContentUseCaseProvider,
      Provider<TabooAnalytics> analyticsProvider,
      Provider<ReviewAssistant> reviewAssistantProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TabooViewModel_Factory(settingsProvider, teamsCacheProvider, secondTeamsCacheProvider, audioFactoryProvider, loadTabooContentUseCaseProvider, analyticsProvider, reviewAssistantProvider, savedStateHandleProvider);
  }

  /**
   * This static entry point needs no providers and forwards all eight arguments unchanged and in
   * order. The first TeamNamesCache argument becomes teamsCache and the second becomes
   * secondTeamsCache.
   */
  public static TabooViewModel newInstance(TabooSettings settings, TeamNamesCache teamsCache,
      TeamNamesCache secondTeamsCache, Audio.Factory audioFactory,
      LoadTabooContentUseCase loadTabooContentUseCase, TabooAnalytics analytics,
      ReviewAssistant reviewAssistant, SavedStateHandle savedStateHandle) {
    return new TabooViewModel(settings, teamsCache, secondTeamsCache, audioFactory, loadTabooContentUseCase, analytics, reviewAssistant, savedStateHandle);
  }
}
