/*
 * Fills a SettingsActivity's injected fields. injectMembers resolves an audio factory, a
 * current-game storage and a review assistant from the three providers, hands the audio factory to
 * the base-activity injector, and assigns the other two directly. The static inject methods let
 * other code set a single field without a MembersInjector instance.
 */
package games.tukutuku.app.screens.gamesettings;

import dagger.MembersInjector;

import games.tukutuku.app.core.BaseActivity_MembersInjector;
import games.tukutuku.app.feature.games.CurrentGameStorage;
import games.tukutuku.app.feature.rateus.ReviewAssistant;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<CurrentGameStorage> currentGameProvider;

  private final Provider<ReviewAssistant> reviewAssistantProvider;

  public SettingsActivity_MembersInjector(Provider<Audio.Factory> audioFactoryProvider,
      Provider<CurrentGameStorage> currentGameProvider,
      Provider<ReviewAssistant> reviewAssistantProvider) {
    this.audioFactoryProvider = audioFactoryProvider;
    this.currentGameProvider = currentGameProvider;
    this.reviewAssistantProvider = reviewAssistantProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<Audio.Factory> audioFactoryProvider,
      Provider<CurrentGameStorage> currentGameProvider,
      Provider<ReviewAssistant> reviewAssistantProvider) {
    return new SettingsActivity_MembersInjector(audioFactoryProvider, currentGameProvider, reviewAssistantProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The base class's audio factory field is set first through BaseActivity_MembersInjector, so
    // this class never writes that field itself. The activity's own two fields follow.
    BaseActivity_MembersInjector.injectAudioFactory(instance, audioFactoryProvider.get());
    injectCurrentGame(instance, currentGameProvider.get());
    injectReviewAssistant(instance, reviewAssistantProvider.get());
  }

  /**
   * Writes the field directly, so currentGame must stay visible from this class in the same
   * package.
   */
  public static void injectCurrentGame(SettingsActivity instance, CurrentGameStorage currentGame) {
    instance.currentGame = currentGame;
  }

  public static void injectReviewAssistant(SettingsActivity instance,
      ReviewAssistant reviewAssistant) {
    instance.reviewAssistant = reviewAssistant;
  }
}
