/*
 * Supplies FakeProductsRepository objects, which need no dependencies, via one shared factory held
 * lazily in InstanceHolder. Each get() still returns a new repository rather than a kept one.
 */
package games.tukutuku.app.feature.purchases;

import dagger.internal.Factory;

public final class FakeProductsRepository_Factory implements Factory<FakeProductsRepository> {
  @Override
  public FakeProductsRepository get() {
    return newInstance();
  }

  public static FakeProductsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeProductsRepository newInstance() {
    return new FakeProductsRepository();
  }

  private static final class InstanceHolder {
    private static final FakeProductsRepository_Factory INSTANCE = new FakeProductsRepository_Factory();
  }
}
