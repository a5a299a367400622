/*
 * Provides InitializeBillingClientUseCase objects through a single stateless factory object that
 * create() always returns. Both get() and newInstance() build a fresh use case on every call.
 */
package games.tukutuku.app.feature.purchases;

import dagger.internal.Factory;

public final class InitializeBillingClientUseCase_Factory implements Factory<InitializeBillingClientUseCase> {
  @Override
  public InitializeBillingClientUseCase get() {
    return newInstance();
  }

  public static InitializeBillingClientUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitializeBillingClientUseCase newInstance() {
    return new InitializeBillingClientUseCase();
  }

  /**
   * Loaded only when create() first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final InitializeBillingClientUseCase_Factory INSTANCE = new InitializeBillingClientUseCase_Factory();
  }
}
