/*
 * Creates a LocaleRepository on each get() call, taking the PreferredLanguageCache from its
 * provider at that moment rather than when the factory is built, so the factory itself holds only
 * the provider.
 */
package games.tukutuku.app.feature.locale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleRepository_Factory implements Factory<LocaleRepository> {
  private final Provider<PreferredLanguageCache> cacheProvider;

  public LocaleRepository_Factory(Provider<PreferredLanguageCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LocaleRepository get() {
    return newInstance(cacheProvider.get());
  }

  public static LocaleRepository_Factory create(Provider<PreferredLanguageCache> cacheProvider) {
    return new LocaleRepository_Factory(cacheProvider);
  }

  public static LocaleRepository newInstance(PreferredLanguageCache cache) {
    return new LocaleRepository(cache);
  }
}
