/*
 * Builds SkuDetailsFacadeToStorePackMapper objects for Dagger. It pulls an Application and a
 * LocaleRepository from two providers on each get() call and passes them to the mapper's
 * constructor. newInstance does the same construction with values that are already resolved, and
 * create only wraps the providers.
 */
package games.tukutuku.app.feature.packs.mapper;

import android.app.Application;

import dagger.internal.Factory;

import games.tukutuku.app.feature.locale.LocaleRepository;

import javax.inject.Provider;

public final class SkuDetailsFacadeToStorePackMapper_Factory implements Factory<SkuDetailsFacadeToStorePackMapper> {
  private final Provider<Application> appProvider;

  private final Provider<LocaleRepository> languageCacheProvider;

  public SkuDetailsFacadeToStorePackMapper_Factory(Provider<Application> appProvider,
      Provider<LocaleRepository> languageCacheProvider) {
    this.appProvider = appProvider;
    this.languageCacheProvider = languageCacheProvider;
  }

  @Override
  public SkuDetailsFacadeToStorePackMapper get() {
    // Both providers are asked again on every call, the app first. Whether two mappers share these
    // dependencies depends only on what the providers return.
    return newInstance(appProvider.get(), languageCacheProvider.get());
  }

  public static SkuDetailsFacadeToStorePackMapper_Factory create(
      Provider<Application> appProvider, Provider<LocaleRepository> languageCacheProvider) {
    return new SkuDetailsFacadeToStorePackMapper_Factory(appProvider, languageCacheProvider);
  }

  public static SkuDetailsFacadeToStorePackMapper newInstance(Application app,
      LocaleRepository languageCache) {
    return new SkuDetailsFacadeToStorePackMapper(app, languageCache);
  }
}
