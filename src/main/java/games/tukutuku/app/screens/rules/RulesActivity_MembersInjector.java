/*
 * Injects a RulesActivity's fields. injectMembers resolves both providers at call time, sets the
 * audio factory via BaseActivity_MembersInjector, then stores the current game storage in
 * currentGame. The player-list injector calls the same BaseActivity_MembersInjector method, so
 * changes to that method affect both activities.
 */
package games.tukutuku.app.screens.rules;

import dagger.MembersInjector;

import games.tukutuku.app.core.BaseActivity_MembersInjector;
import games.tukutuku.app.feature.games.CurrentGameStorage;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class RulesActivity_MembersInjector implements MembersInjector<RulesActivity> {
  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<CurrentGameStorage> currentGameProvider;

  public RulesActivity_MembersInjector(Provider<Audio.Factory> audioFactoryProvider,
      Provider<CurrentGameStorage> currentGameProvider) {
    this.audioFactoryProvider = audioFactoryProvider;
    this.currentGameProvider = currentGameProvider;
  }

  public static MembersInjector<RulesActivity> create(
      Provider<Audio.Factory> audioFactoryProvider,
      Provider<CurrentGameStorage> currentGameProvider) {
    return new RulesActivity_MembersInjector(audioFactoryProvider, currentGameProvider);
  }

  @Override
  public void injectMembers(RulesActivity instance) {
    BaseActivity_MembersInjector.injectAudioFactory(instance, audioFactoryProvider.get());
    injectCurrentGame(instance, currentGameProvider.get());
  }

  /**
   * Static and public, so it can be called without an injector instance; the direct write needs
   * currentGame visible from this package.
   */
  public static void injectCurrentGame(RulesActivity instance, CurrentGameStorage currentGame) {
    instance.currentGame = currentGame;
  }
}
