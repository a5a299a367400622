/*
 * Supplies SkuDetailsToSkuDetailsFacadeMapper objects, which take no dependencies, through one
 * shared factory object. Both get() and newInstance() build a fresh mapper on every call.
 */
package games.tukutuku.app.feature.packs.mapper;

import dagger.internal.Factory;

public final class SkuDetailsToSkuDetailsFacadeMapper_Factory implements Factory<SkuDetailsToSkuDetailsFacadeMapper> {
  @Override
  public SkuDetailsToSkuDetailsFacadeMapper get() {
    return newInstance();
  }

  public static SkuDetailsToSkuDetailsFacadeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkuDetailsToSkuDetailsFacadeMapper newInstance() {
    return new SkuDetailsToSkuDetailsFacadeMapper();
  }

  /**
   * The shared factory is created only when create() first reads INSTANCE, relying on JVM class
   * initialization to build it exactly once.
   */
  private static final class InstanceHolder {
    private static final SkuDetailsToSkuDetailsFacadeMapper_Factory INSTANCE = new SkuDetailsToSkuDetailsFacadeMapper_Factory();
  }
}
