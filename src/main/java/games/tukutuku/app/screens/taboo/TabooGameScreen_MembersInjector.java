/*
 * Fills the injected fields of a TabooGameScreen. injectMembers reads the audio factory and the
 * settings from their providers at injection time. It sets the audio factory through
 * BaseActivity_MembersInjector and then the settings through injectSettings, in that order. Only
 * these two fields are injected here.
 */
package games.tukutuku.app.screens.taboo;

import dagger.MembersInjector;

import games.tukutuku.app.core.BaseActivity_MembersInjector;
import games.tukutuku.app.feature.games.taboo.TabooSettings;
import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class TabooGameScreen_MembersInjector implements MembersInjector<TabooGameScreen> {
  private final Provider<Audio.Factory> audioFactoryProvider;

  private final Provider<TabooSettings> settingsProvider;

  public TabooGameScreen_MembersInjector(Provider<Audio.Factory> audioFactoryProvider,
      Provider<TabooSettings> settingsProvider) {
    this.audioFactoryProvider = audioFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TabooGameScreen> create(
      Provider<Audio.Factory> audioFactoryProvider, Provider<TabooSettings> settingsProvider) {
    return new TabooGameScreen_MembersInjector(audioFactoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(TabooGameScreen instance) {
    BaseActivity_MembersInjector.injectAudioFactory(instance, audioFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * The field is assigned directly, so a caller can also set the settings alone with a value it
   * already has.
   */
  public static void injectSettings(TabooGameScreen instance, TabooSettings settings) {
    instance.settings = settings;
  }
}
