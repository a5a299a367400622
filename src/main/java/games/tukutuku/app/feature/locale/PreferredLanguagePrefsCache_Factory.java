/*
 * Builds PreferredLanguagePrefsCache instances backed by whatever SharedPreferences the provider
 * returns at get() time. The factory stores no preferences of its own. Each get() produces a
 * separate cache object, and whether those caches share one SharedPreferences depends on the
 * provider.
 */
package games.tukutuku.app.feature.locale;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferredLanguagePrefsCache_Factory implements Factory<PreferredLanguagePrefsCache> {
  private final Provider<SharedPreferences> prefsProvider;

  public PreferredLanguagePrefsCache_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PreferredLanguagePrefsCache get() {
    return newInstance(prefsProvider.get());
  }

  public static PreferredLanguagePrefsCache_Factory create(
      Provider<SharedPreferences> prefsProvider) {
    return new PreferredLanguagePrefsCache_Factory(prefsProvider);
  }

  public static PreferredLanguagePrefsCache newInstance(SharedPreferences prefs) {
    return new PreferredLanguagePrefsCache(prefs);
  }
}
