/*
 * Builds SecondsViewModel instances. The constructor stores seven providers, and each get call
 * pulls one value from every provider and hands them to newInstance, which calls the
 * SecondsViewModel constructor. create is a static shortcut for the constructor. newInstance can
 * also be called directly with ready values, which skips the providers entirely. A new view model
 * is made on every get, and this factory keeps no instance of its own.
 */
package games.tukutuku.app.screens.seconds;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.seconds.SecondsSettings;
import games.tukutuku.app.feature.games.seconds.content.LoadSecondsContentUseCase;
import games.tukutuku.app.feature.players.PlayerNamesCache;
import games.tukutuku.app.feature.rateus.ReviewAssistant;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class SecondsViewModel_Factory implements Factory<SecondsViewModel> {
  private final Provider<SecondsSettings> settingsProvider;

  private final Provider<PlayerNamesCache> playersCacheProvider;

  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<LoadSecondsContentUseCase> loadSecondsContentUseCaseProvider;

  private final Provider<SecondsAnalytics> analyticsProvider;

  private final Provider<ReviewAssistant> reviewAssistantProvider;

  /**
   * The saved state comes through a provider like every other dependency, so get reads it when a
   * view model is built, not when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SecondsViewModel_Factory(Provider<SecondsSettings> settingsProvider,
      Provider<PlayerNamesCache> playersCacheProvider,
      Provider<Audio.Factory> audioFactoryProvider,
      Provider<LoadSecondsContentUseCase> loadSecondsContentUseCaseProvider,
      Provider<SecondsAnalytics> analyticsProvider,
      Provider<ReviewAssistant> reviewAssistantProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.settingsProvider = settingsProvider;
    this.playersCacheProvider = playersCacheProvider;
    this.audioFactoryProvider = audioFactoryProvider;
    this.loadSecondsContentUseCaseProvider = loadSecondsContentUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.reviewAssistantProvider = reviewAssistantProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SecondsViewModel get() {
    // The argument order must match newInstance: settings, players cache, audio factory, content
    // use case, analytics, review assistant, then saved state. All seven types differ, so swapping
    // two of them fails to compile instead of quietly passing the wrong value.
    return newInstance(settingsProvider.get(), playersCacheProvider.get(), audioFactoryProvider.get(), loadSecondsContentUseCaseProvider.get(), analyticsProvider.get(), reviewAssistantProvider.get(), savedStateHandleProvider.get());
  }

  public static SecondsViewModel_Factory create(Provider<SecondsSettings> settingsProvider,
      Provider<PlayerNamesCache> playersCacheProvider,
      Provider<Audio.Factory> audioFactoryProvider,
      Provider<LoadSecondsContentUseCase> loadSecondsContentUseCaseProvider,
      Provider<SecondsAnalytics> analyticsProvider,
      Provider<ReviewAssistant> reviewAssistantProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SecondsViewModel_Factory(settingsProvider, playersCacheProvider, audioFactoryProvider, loadSecondsContentUseCaseProvider, analyticsProvider, reviewAssistantProvider, savedStateHandleProvider);
  }

  /**
   * This static entry point needs no providers and simply forwards its seven arguments, in the
   * same order, to the constructor.
   */
  public static SecondsViewModel newInstance(SecondsSettings settings,
      PlayerNamesCache playersCache, Audio.Factory audioFactory,
      LoadSecondsContentUseCase loadSecondsContentUseCase, SecondsAnalytics analytics,
      ReviewAssistant reviewAssistant, SavedStateHandle savedStateHandle) {
    return new SecondsViewModel(settings, playersCache, audioFactory, loadSecondsContentUseCase, analytics, reviewAssistant, savedStateHandle);
  }
}
