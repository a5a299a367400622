/*
 * Assembles an AndroidPurchaseService from four providers: the Application context, a
 * LocaleRepository, a mapper from SkuDetails to its facade, and an InitializeBillingClientUseCase.
 * get() resolves all four on every call and forwards them, in that order, to newInstance, which
 * only invokes the service constructor. create merely wraps the providers in a new factory.
 */
package games.tukutuku.app.feature.purchases;

import android.app.Application;

import dagger.internal.Factory;

import games.tukutuku.app.feature.locale.LocaleRepository;
import games.tukutuku.app.feature.packs.mapper.SkuDetailsToSkuDetailsFacadeMapper;

import javax.inject.Provider;

public final class AndroidPurchaseService_Factory implements Factory<AndroidPurchaseService> {
  private final Provider<Application> contextProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<SkuDetailsToSkuDetailsFacadeMapper> skuDetailsMapperProvider;

  private final Provider<InitializeBillingClientUseCase> initializeBillingClientUseCaseProvider;

  public AndroidPurchaseService_Factory(Provider<Application> contextProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<SkuDetailsToSkuDetailsFacadeMapper> skuDetailsMapperProvider,
      Provider<InitializeBillingClientUseCase> initializeBillingClientUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.skuDetailsMapperProvider = skuDetailsMapperProvider;
    this.initializeBillingClientUseCaseProvider = initializeBillingClientUseCaseProvider;
  }

  @Override
  public AndroidPurchaseService get() {
    // Providers are resolved left to right, so an exception from an earlier provider keeps the
    // later ones from being asked. No service is kept here; each call constructs a new one.
    return newInstance(contextProvider.get(), localeRepositoryProvider.get(), skuDetailsMapperProvider.get(), initializeBillingClientUseCaseProvider.get());
  }

  public static AndroidPurchaseService_Factory create(Provider<Application> contextProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<SkuDetailsToSkuDetailsFacadeMapper> skuDetailsMapperProvider,
      Provider<InitializeBillingClientUseCase> initializeBillingClientUseCaseProvider) {
    return new AndroidPurchaseService_Factory(contextProvider, localeRepositoryProvider, skuDetailsMapperProvider, initializeBillingClientUseCaseProvider);
  }

  /**
   * Callers that already hold the four dependencies can call this directly and skip the providers.
   * The arguments go to the constructor in the same positional order.
   */
  public static AndroidPurchaseService newInstance(Application context,
      LocaleRepository localeRepository, SkuDetailsToSkuDetailsFacadeMapper skuDetailsMapper,
      InitializeBillingClientUseCase initializeBillingClientUseCase) {
    return new AndroidPurchaseService(context, localeRepository, skuDetailsMapper, initializeBillingClientUseCase);
  }
}
