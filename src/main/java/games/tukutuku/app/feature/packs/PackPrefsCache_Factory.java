/*
 * Creates PackPrefsCache objects from a Gson instance and SharedPreferences. Each get() resolves
 * both providers, Gson before preferences, and passes them in that order to the cache constructor.
 * Callers that skip the providers must call newInstance with the same order.
 */
package games.tukutuku.app.feature.packs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackPrefsCache_Factory implements Factory<PackPrefsCache> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public PackPrefsCache_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PackPrefsCache get() {
    return newInstance(gsonProvider.get(), prefsProvider.get());
  }

  public static PackPrefsCache_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new PackPrefsCache_Factory(gsonProvider, prefsProvider);
  }

  public static PackPrefsCache newInstance(Gson gson, SharedPreferences prefs) {
    return new PackPrefsCache(gson, prefs);
  }
}
