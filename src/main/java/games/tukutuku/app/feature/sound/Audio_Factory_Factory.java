/*
 * Supplies the nested type Audio.Factory by resolving an Application and a VolumeAssistant from
 * their providers and passing both to its constructor. create stores the two providers, and
 * newInstance accepts values that are already resolved.
 */
package games.tukutuku.app.feature.sound;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Audio_Factory_Factory implements Factory<Audio.Factory> {
  private final Provider<Application> appProvider;

  private final Provider<VolumeAssistant> assistantProvider;

  public Audio_Factory_Factory(Provider<Application> appProvider,
      Provider<VolumeAssistant> assistantProvider) {
    this.appProvider = appProvider;
    this.assistantProvider = assistantProvider;
  }

  @Override
  public Audio.Factory get() {
    // The Application is resolved before the VolumeAssistant, and each call returns a new
    // Audio.Factory.
    return newInstance(appProvider.get(), assistantProvider.get());
  }

  public static Audio_Factory_Factory create(Provider<Application> appProvider,
      Provider<VolumeAssistant> assistantProvider) {
    return new Audio_Factory_Factory(appProvider, assistantProvider);
  }

  public static Audio.Factory newInstance(Application app, VolumeAssistant assistant) {
    return new Audio.Factory(app, assistant);
  }
}
