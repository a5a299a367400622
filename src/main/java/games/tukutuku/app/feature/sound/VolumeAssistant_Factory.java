/*
 * Builds VolumeAssistant objects from a SharedPreferences instance supplied by a provider. get()
 * resolves the preferences each time and hands them to newInstance, which calls the constructor.
 */
package games.tukutuku.app.feature.sound;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolumeAssistant_Factory implements Factory<VolumeAssistant> {
  private final Provider<SharedPreferences> prefsProvider;

  public VolumeAssistant_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VolumeAssistant get() {
    // No VolumeAssistant is kept here; every get() makes another one over whatever preferences the
    // provider returns.
    return newInstance(prefsProvider.get());
  }

  public static VolumeAssistant_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new VolumeAssistant_Factory(prefsProvider);
  }

  public static VolumeAssistant newInstance(SharedPreferences prefs) {
    return new VolumeAssistant(prefs);
  }
}
