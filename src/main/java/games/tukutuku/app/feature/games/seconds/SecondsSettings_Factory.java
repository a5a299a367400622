/*
 * Builds SecondsSettings for Dagger, giving it the SharedPreferences that the held provider
 * returns each time get() is called.
 */
package games.tukutuku.app.feature.games.seconds;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondsSettings_Factory implements Factory<SecondsSettings> {
  private final Provider<SharedPreferences> prefsProvider;

  public SecondsSettings_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SecondsSettings get() {
    // Each call constructs a new settings object, so values persist between instances only through
    // the SharedPreferences the provider supplies.
    return newInstance(prefsProvider.get());
  }

  public static SecondsSettings_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new SecondsSettings_Factory(prefsProvider);
  }

  public static SecondsSettings newInstance(SharedPreferences prefs) {
    return new SecondsSettings(prefs);
  }
}
