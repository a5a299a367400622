/*
 * Builds CharadesSettings for Dagger, giving it the SharedPreferences that the held provider
 * returns each time get() is called.
 */
package games.tukutuku.app.feature.games.charades;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharadesSettings_Factory implements Factory<CharadesSettings> {
  private final Provider<SharedPreferences> prefsProvider;

  public CharadesSettings_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CharadesSettings get() {
    // Each call constructs a new settings object, so values persist between instances only through
    // the SharedPreferences the provider supplies.
    return newInstance(prefsProvider.get());
  }

  public static CharadesSettings_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new CharadesSettings_Factory(prefsProvider);
  }

  public static CharadesSettings newInstance(SharedPreferences prefs) {
    return new CharadesSettings(prefs);
  }
}
