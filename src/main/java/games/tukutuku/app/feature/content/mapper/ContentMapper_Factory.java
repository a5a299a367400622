/*
 * Supplies a ContentMapper to Dagger, built around the Gson instance that the held provider
 * returns when get() runs.
 */
package games.tukutuku.app.feature.content.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentMapper_Factory implements Factory<ContentMapper> {
  private final Provider<Gson> gsonProvider;

  public ContentMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ContentMapper get() {
    // Each call constructs a fresh ContentMapper; whether they share one Gson depends on the
    // provider.
    return newInstance(gsonProvider.get());
  }

  public static ContentMapper_Factory create(Provider<Gson> gsonProvider) {
    return new ContentMapper_Factory(gsonProvider);
  }

  public static ContentMapper newInstance(Gson gson) {
    return new ContentMapper(gson);
  }
}
