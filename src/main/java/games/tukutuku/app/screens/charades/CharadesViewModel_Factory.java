/*
 * Produces CharadesViewModel objects from seven providers: game settings, cached team names, an
 * Audio.Factory, the content-loading use case, charades analytics, the review assistant and a
 * SavedStateHandle. The constructor and create only store the providers. get() resolves all seven
 * in that fixed order and forwards them to newInstance, which calls the view model constructor in
 * the same positional order. Nothing is kept between calls, so each get() yields a separate view
 * model with whatever handle the provider supplies at that moment.
 */
package games.tukutuku.app.screens.charades;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.charades.CharadesSettings;
import games.tukutuku.app.feature.games.charades.content.LoadCharadesContentUseCase;
import games.tukutuku.app.feature.players.TeamNamesCache;
import games.tukutuku.app.feature.rateus.ReviewAssistant;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class CharadesViewModel_Factory implements Factory<CharadesViewModel> {
  private final Provider<CharadesSettings> settingsProvider;

  private final Provider<TeamNamesCache> teamsCacheProvider;

  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<LoadCharadesContentUseCase> loadCharadesContentUseCaseProvider;

  private final Provider<CharadesAnalytics> analyticsProvider;

  private final Provider<ReviewAssistant> reviewAssistantProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CharadesViewModel_Factory(Provider<CharadesSettings> settingsProvider,
      Provider<TeamNamesCache> teamsCacheProvider, Provider<Audio.Factory> audioFactoryProvider,
      Provider<LoadCharadesContentUseCase> loadCharadesContentUseCaseProvider,
      Provider<CharadesAnalytics> analyticsProvider,
      Provider<ReviewAssistant> reviewAssistantProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.settingsProvider = settingsProvider;
    this.teamsCacheProvider = teamsCacheProvider;
    this.audioFactoryProvider = audioFactoryProvider;
    this.loadCharadesContentUseCaseProvider = loadCharadesContentUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.reviewAssistantProvider = reviewAssistantProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CharadesViewModel get() {
    // Arguments are evaluated left to right, so settings is resolved first and savedStateHandle
    // last. An exception from any provider stops construction before the view model exists, and
    // later providers are then never asked.
    return newInstance(settingsProvider.get(), teamsCacheProvider.get(), audioFactoryProvider.get(), loadCharadesContentUseCaseProvider.get(), analyticsProvider.get(), reviewAssistantProvider.get(), savedStateHandleProvider.get());
  }

  public static CharadesViewModel_Factory create(Provider<CharadesSettings> settingsProvider,
      Provider<TeamNamesCache> teamsCacheProvider, Provider<Audio.Factory> audioFactoryProvider,
      Provider<LoadCharadesContentUseCase> loadCharadesContentUseCaseProvider,
      Provider<CharadesAnalytics> analyticsProvider,
      Provider<ReviewAssistant> reviewAssistantProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Neither create nor the public constructor checks its providers. A null provider surfaces
    // only later, as a NullPointerException when get() calls it.
    return new CharadesViewModel_Factory(settingsProvider, teamsCacheProvider, audioFactoryProvider, loadCharadesContentUseCaseProvider, analyticsProvider, reviewAssistantProvider, savedStateHandleProvider);
  }

  /**
   * Direct constructor path taking already-resolved dependencies. savedStateHandle becomes the
   * ViewModel's saved-state handle.
   */
  public static CharadesViewModel newInstance(CharadesSettings settings, TeamNamesCache teamsCache,
      Audio.Factory audioFactory, LoadCharadesContentUseCase loadCharadesContentUseCase,
      CharadesAnalytics analytics, ReviewAssistant reviewAssistant, SavedStateHandle savedStateHandle) {
    // Every parameter type here is distinct, so a reordering mistake against the constructor shows
    // up as a type error rather than a silent swap of dependencies.
    return new CharadesViewModel(settings, teamsCache, audioFactory, loadCharadesContentUseCase, analytics, reviewAssistant, savedStateHandle);
  }
}
