/*
 * Produces PackEntityToLocalPackMapper objects from the Android Application and a
 * LocaleRepository. Both providers are stored when the factory is built and resolved on each
 * get(), the application first and then the repository. newInstance forwards them to the mapper
 * constructor and returns a new mapper per call.
 */
package games.tukutuku.app.feature.packs;

import android.app.Application;

import dagger.internal.Factory;

import games.tukutuku.app.feature.locale.LocaleRepository;

import javax.inject.Provider;

public final class PackEntityToLocalPackMapper_Factory implements Factory<PackEntityToLocalPackMapper> {
  private final Provider<Application> appProvider;

  /**
   * Supplies the LocaleRepository that becomes the mapper's second constructor argument.
   */
  private final Provider<LocaleRepository> languageCacheProvider;

  public PackEntityToLocalPackMapper_Factory(Provider<Application> appProvider,
      Provider<LocaleRepository> languageCacheProvider) {
    this.appProvider = appProvider;
    this.languageCacheProvider = languageCacheProvider;
  }

  @Override
  public PackEntityToLocalPackMapper get() {
    return newInstance(appProvider.get(), languageCacheProvider.get());
  }

  public static PackEntityToLocalPackMapper_Factory create(Provider<Application> appProvider,
      Provider<LocaleRepository> languageCacheProvider) {
    return new PackEntityToLocalPackMapper_Factory(appProvider, languageCacheProvider);
  }

  public static PackEntityToLocalPackMapper newInstance(Application app,
      LocaleRepository languageCache) {
    return new PackEntityToLocalPackMapper(app, languageCache);
  }
}
