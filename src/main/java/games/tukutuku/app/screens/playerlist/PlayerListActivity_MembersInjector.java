/*
 * Fills the injected fields of a PlayerListActivity that already exists. injectMembers first sets
 * the audio factory through BaseActivity_MembersInjector, then stores the current game storage in
 * the activity's currentGame field. The providers are resolved only when injectMembers runs.
 */
package games.tukutuku.app.screens.playerlist;

import dagger.MembersInjector;

import games.tukutuku.app.core.BaseActivity_MembersInjector;
import games.tukutuku.app.feature.games.CurrentGameStorage;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class PlayerListActivity_MembersInjector implements MembersInjector<PlayerListActivity> {
  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<CurrentGameStorage> currentGameProvider;

  public PlayerListActivity_MembersInjector(Provider<Audio.Factory> audioFactoryProvider,
      Provider<CurrentGameStorage> currentGameProvider) {
    this.audioFactoryProvider = audioFactoryProvider;
    this.currentGameProvider = currentGameProvider;
  }

  public static MembersInjector<PlayerListActivity> create(
      Provider<Audio.Factory> audioFactoryProvider,
      Provider<CurrentGameStorage> currentGameProvider) {
    return new PlayerListActivity_MembersInjector(audioFactoryProvider, currentGameProvider);
  }

  @Override
  public void injectMembers(PlayerListActivity instance) {
    // The base-class field is set first, so the superclass member is in place before the
    // subclass's own field.
    BaseActivity_MembersInjector.injectAudioFactory(instance, audioFactoryProvider.get());
    injectCurrentGame(instance, currentGameProvider.get());
  }

  /**
   * Writes the field directly, so currentGame must stay visible from this package.
   */
  public static void injectCurrentGame(PlayerListActivity instance,
      CurrentGameStorage currentGame) {
    instance.currentGame = currentGame;
  }
}
