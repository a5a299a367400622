/*
 * Wires together PackRepository, which takes the most dependencies among these factories: a
 * PackStore, a PackCache, a LocaleRepository, a PackEntityToLocalPackMapper, a
 * SkuDetailsFacadeToStorePackMapper and an AndroidPurchaseService. The factory stores only one
 * provider per dependency. get() resolves all six in declaration order and passes them to
 * newInstance, which calls the repository constructor and returns a new repository each time.
 * Which PackStore and PackCache objects are used depends entirely on the providers given to
 * create() or the constructor.
 */
package games.tukutuku.app.feature.packs;

import dagger.internal.Factory;

import games.tukutuku.app.feature.locale.LocaleRepository;
import games.tukutuku.app.feature.packs.mapper.SkuDetailsFacadeToStorePackMapper;
import games.tukutuku.app.feature.purchases.AndroidPurchaseService;

import javax.inject.Provider;

public final class PackRepository_Factory implements Factory<PackRepository> {
  private final Provider<PackStore> storeProvider;

  private final Provider<PackCache> cacheProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<PackEntityToLocalPackMapper> mapperProvider;

  private final Provider<SkuDetailsFacadeToStorePackMapper> facadeMapperProvider;

  private final Provider<AndroidPurchaseService> purchaseServiceProvider;

  public PackRepository_Factory(Provider<PackStore> storeProvider, Provider<PackCache> cacheProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<PackEntityToLocalPackMapper> mapperProvider,
      Provider<SkuDetailsFacadeToStorePackMapper> facadeMapperProvider,
      Provider<AndroidPurchaseService> purchaseServiceProvider) {
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.facadeMapperProvider = facadeMapperProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public PackRepository get() {
    // All six provider calls happen on every get() and none is reused across calls, so any
    // per-call cost inside a provider is paid each time a repository is requested.
    return newInstance(storeProvider.get(), cacheProvider.get(), localeRepositoryProvider.get(), mapperProvider.get(), facadeMapperProvider.get(), purchaseServiceProvider.get());
  }

  public static PackRepository_Factory create(Provider<PackStore> storeProvider,
      Provider<PackCache> cacheProvider, Provider<LocaleRepository> localeRepositoryProvider,
      Provider<PackEntityToLocalPackMapper> mapperProvider,
      Provider<SkuDetailsFacadeToStorePackMapper> facadeMapperProvider,
      Provider<AndroidPurchaseService> purchaseServiceProvider) {
    return new PackRepository_Factory(storeProvider, cacheProvider, localeRepositoryProvider, mapperProvider, facadeMapperProvider, purchaseServiceProvider);
  }

  /**
   * The argument order here must match the PackRepository constructor exactly; the two mappers
   * have different types, so swapping them would not compile.
   */
  public static PackRepository newInstance(PackStore store, PackCache cache,
      LocaleRepository localeRepository, PackEntityToLocalPackMapper mapper,
      SkuDetailsFacadeToStorePackMapper facadeMapper, AndroidPurchaseService purchaseService) {
    return new PackRepository(store, cache, localeRepository, mapper, facadeMapper, purchaseService);
  }
}
