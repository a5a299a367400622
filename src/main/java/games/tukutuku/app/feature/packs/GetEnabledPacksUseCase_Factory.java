/*
 * Constructs GetEnabledPacksUseCase objects from a PackCache, a PreferredLanguageCache and a
 * GetDeviceLocaleUseCase. Building the factory only stores the three providers. Each get()
 * resolves all three in that fixed order and passes them to newInstance. newInstance calls the
 * use-case constructor directly and returns a new object each time.
 */
package games.tukutuku.app.feature.packs;

import dagger.internal.Factory;

import games.tukutuku.app.feature.locale.GetDeviceLocaleUseCase;
import games.tukutuku.app.feature.locale.PreferredLanguageCache;

import javax.inject.Provider;

public final class GetEnabledPacksUseCase_Factory implements Factory<GetEnabledPacksUseCase> {
  private final Provider<PackCache> cacheProvider;

  private final Provider<PreferredLanguageCache> languageCacheProvider;

  private final Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider;

  public GetEnabledPacksUseCase_Factory(Provider<PackCache> cacheProvider,
      Provider<PreferredLanguageCache> languageCacheProvider,
      Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.languageCacheProvider = languageCacheProvider;
    this.getDeviceLocaleUseCaseProvider = getDeviceLocaleUseCaseProvider;
  }

  @Override
  public GetEnabledPacksUseCase get() {
    return newInstance(cacheProvider.get(), languageCacheProvider.get(), getDeviceLocaleUseCaseProvider.get());
  }

  public static GetEnabledPacksUseCase_Factory create(Provider<PackCache> cacheProvider,
      Provider<PreferredLanguageCache> languageCacheProvider,
      Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider) {
    return new GetEnabledPacksUseCase_Factory(cacheProvider, languageCacheProvider, getDeviceLocaleUseCaseProvider);
  }

  /**
   * The parameter order matches the GetEnabledPacksUseCase constructor, so this can build one from
   * dependencies already in hand without going through providers.
   */
  public static GetEnabledPacksUseCase newInstance(PackCache cache,
      PreferredLanguageCache languageCache, GetDeviceLocaleUseCase getDeviceLocaleUseCase) {
    return new GetEnabledPacksUseCase(cache, languageCache, getDeviceLocaleUseCase);
  }
}
