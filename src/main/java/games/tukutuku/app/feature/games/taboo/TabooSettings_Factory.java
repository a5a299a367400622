/*
 * Builds TabooSettings on demand: each get() asks the SharedPreferences provider for an instance
 * at that moment and passes it to the TabooSettings constructor, so every call yields a new
 * settings object.
 */
package games.tukutuku.app.feature.games.taboo;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabooSettings_Factory implements Factory<TabooSettings> {
  private final Provider<SharedPreferences> prefsProvider;

  public TabooSettings_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TabooSettings get() {
    return newInstance(prefsProvider.get());
  }

  public static TabooSettings_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new TabooSettings_Factory(prefsProvider);
  }

  public static TabooSettings newInstance(SharedPreferences prefs) {
    return new TabooSettings(prefs);
  }
}
