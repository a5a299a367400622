/*
 * Fills the injected fields of a SecondsGameScreen. injectMembers reads one value from each of the
 * three providers at injection time, not when this injector is built. It sets the audio factory
 * through BaseActivity_MembersInjector, then sets the settings and the player-names cache through
 * this class's static setters. Those setters assign package-visible fields directly, so a caller
 * can also set a single field with a value it already has.
 */
package games.tukutuku.app.screens.seconds;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import games.tukutuku.app.core.BaseActivity_MembersInjector;
import games.tukutuku.app.feature.games.seconds.SecondsSettings;
import games.tukutuku.app.feature.players.PlayerNamesCache;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Named;
import javax.inject.Provider;

public final class SecondsGameScreen_MembersInjector implements MembersInjector<SecondsGameScreen> {
  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<SecondsSettings> settingsProvider;

  private final Provider<PlayerNamesCache> playersCacheProvider;

  public SecondsGameScreen_MembersInjector(Provider<Audio.Factory> audioFactoryProvider,
      Provider<SecondsSettings> settingsProvider,
      Provider<PlayerNamesCache> playersCacheProvider) {
    this.audioFactoryProvider = audioFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.playersCacheProvider = playersCacheProvider;
  }

  public static MembersInjector<SecondsGameScreen> create(
      Provider<Audio.Factory> audioFactoryProvider, Provider<SecondsSettings> settingsProvider,
      Provider<PlayerNamesCache> playersCacheProvider) {
    return new SecondsGameScreen_MembersInjector(audioFactoryProvider, settingsProvider, playersCacheProvider);
  }

  @Override
  public void injectMembers(SecondsGameScreen instance) {
    // The audio factory field is set through BaseActivity_MembersInjector's setter rather than one
    // in this class; the settings and then the cache follow, in that order.
    BaseActivity_MembersInjector.injectAudioFactory(instance, audioFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPlayersCache(instance, playersCacheProvider.get());
  }

  public static void injectSettings(SecondsGameScreen instance, SecondsSettings settings) {
    instance.settings = settings;
  }

  /**
   * The annotations name the target field and the "seconds-players-cache" qualifier, so the cache
   * passed here must be the one bound under that name and not some other PlayerNamesCache.
   */
  @InjectedFieldSignature("games.tukutuku.app.screens.seconds.SecondsGameScreen.playersCache")
  @Named("seconds-players-cache")
  public static void injectPlayersCache(SecondsGameScreen instance, PlayerNamesCache playersCache) {
    instance.playersCache = playersCache;
  }
}
