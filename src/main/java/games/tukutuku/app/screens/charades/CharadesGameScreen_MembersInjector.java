/*
 * Fills two injectable fields of a CharadesGameScreen. An Audio.Factory is set through
 * BaseActivity_MembersInjector.injectAudioFactory, and a CharadesSettings is written straight to
 * the screen's settings field. injectMembers resolves both providers each time it runs.
 */
package games.tukutuku.app.screens.charades;

import dagger.MembersInjector;

import games.tukutuku.app.core.BaseActivity_MembersInjector;
import games.tukutuku.app.feature.games.charades.CharadesSettings;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class CharadesGameScreen_MembersInjector implements MembersInjector<CharadesGameScreen> {
  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<CharadesSettings> settingsProvider;

  public CharadesGameScreen_MembersInjector(Provider<Audio.Factory> audioFactoryProvider,
      Provider<CharadesSettings> settingsProvider) {
    this.audioFactoryProvider = audioFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CharadesGameScreen> create(
      Provider<Audio.Factory> audioFactoryProvider, Provider<CharadesSettings> settingsProvider) {
    return new CharadesGameScreen_MembersInjector(audioFactoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(CharadesGameScreen instance) {
    // The audio factory is injected before the screen's own settings field. Both values are
    // fetched fresh from their providers for this instance.
    BaseActivity_MembersInjector.injectAudioFactory(instance, audioFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * This is static, so code already holding a CharadesSettings can set the field without a
   * provider. It overwrites any earlier value.
   */
  public static void injectSettings(CharadesGameScreen instance, CharadesSettings settings) {
    instance.settings = settings;
  }
}
