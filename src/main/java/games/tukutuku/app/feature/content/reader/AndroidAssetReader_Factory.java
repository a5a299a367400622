/*
 * Creates AndroidAssetReader instances for Dagger, handing each one the Application taken from the
 * held provider, so the reader is given the app-wide context.
 */
package games.tukutuku.app.feature.content.reader;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidAssetReader_Factory implements Factory<AndroidAssetReader> {
  private final Provider<Application> contextProvider;

  public AndroidAssetReader_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidAssetReader get() {
    // The Application is fetched on every get() rather than when the factory is built, and each
    // call yields a separate reader.
    return newInstance(contextProvider.get());
  }

  public static AndroidAssetReader_Factory create(Provider<Application> contextProvider) {
    return new AndroidAssetReader_Factory(contextProvider);
  }

  public static AndroidAssetReader newInstance(Application context) {
    return new AndroidAssetReader(context);
  }
}
