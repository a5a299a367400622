/*
 * Builds TestPurchaseService objects whose only dependency is a FakeProductsRepository taken from
 * a provider. get() fetches the repository each time and passes it to newInstance, which calls the
 * service constructor.
 */
package games.tukutuku.app.feature.purchases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestPurchaseService_Factory implements Factory<TestPurchaseService> {
  private final Provider<FakeProductsRepository> fakeProductsRepositoryProvider;

  public TestPurchaseService_Factory(
      Provider<FakeProductsRepository> fakeProductsRepositoryProvider) {
    this.fakeProductsRepositoryProvider = fakeProductsRepositoryProvider;
  }

  @Override
  public TestPurchaseService get() {
    // Separate services share one repository only if the provider hands back the same object on
    // each get().
    return newInstance(fakeProductsRepositoryProvider.get());
  }

  public static TestPurchaseService_Factory create(
      Provider<FakeProductsRepository> fakeProductsRepositoryProvider) {
    return new TestPurchaseService_Factory(fakeProductsRepositoryProvider);
  }

  public static TestPurchaseService newInstance(FakeProductsRepository fakeProductsRepository) {
    return new TestPurchaseService(fakeProductsRepository);
  }
}
