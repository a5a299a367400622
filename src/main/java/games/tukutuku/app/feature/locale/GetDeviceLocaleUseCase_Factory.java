/*
 * Hands out new GetDeviceLocaleUseCase objects, which need no dependencies, so the factory keeps
 * no state and create() returns one shared factory.
 */
package games.tukutuku.app.feature.locale;

import dagger.internal.Factory;

public final class GetDeviceLocaleUseCase_Factory implements Factory<GetDeviceLocaleUseCase> {
  @Override
  public GetDeviceLocaleUseCase get() {
    return newInstance();
  }

  public static GetDeviceLocaleUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDeviceLocaleUseCase newInstance() {
    return new GetDeviceLocaleUseCase();
  }

  /**
   * Holding the shared factory in a nested class delays building it until create() first reads
   * INSTANCE; the JVM runs this initialization once.
   */
  private static final class InstanceHolder {
    private static final GetDeviceLocaleUseCase_Factory INSTANCE = new GetDeviceLocaleUseCase_Factory();
  }
}
