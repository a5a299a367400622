/*
 * Supplies MockedGooglePlayPackStore objects, which take no constructor arguments. The factory is
 * stateless, so create() returns a single lazily built factory shared by all callers, while each
 * get() still returns a new store.
 */
package games.tukutuku.app.feature.packs;

import dagger.internal.Factory;

public final class MockedGooglePlayPackStore_Factory implements Factory<MockedGooglePlayPackStore> {
  @Override
  public MockedGooglePlayPackStore get() {
    return newInstance();
  }

  public static MockedGooglePlayPackStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockedGooglePlayPackStore newInstance() {
    return new MockedGooglePlayPackStore();
  }

  private static final class InstanceHolder {
    private static final MockedGooglePlayPackStore_Factory INSTANCE = new MockedGooglePlayPackStore_Factory();
  }
}
