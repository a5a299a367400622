/*
 * Builds CurrentGameStorage for Dagger, giving it the SharedPreferences that the held provider
 * returns each time get() is called.
 */
package games.tukutuku.app.feature.games;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentGameStorage_Factory implements Factory<CurrentGameStorage> {
  private final Provider<SharedPreferences> prefsProvider;

  public CurrentGameStorage_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CurrentGameStorage get() {
    // A new storage object is made on every call, so separate instances share saved state only
    // through the SharedPreferences the provider hands out.
    return newInstance(prefsProvider.get());
  }

  public static CurrentGameStorage_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new CurrentGameStorage_Factory(prefsProvider);
  }

  public static CurrentGameStorage newInstance(SharedPreferences prefs) {
    return new CurrentGameStorage(prefs);
  }
}
