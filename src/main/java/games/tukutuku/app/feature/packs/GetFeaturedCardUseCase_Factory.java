/*
 * Assembles GetFeaturedCardUseCase from four dependencies: an AssetReader, a Doors object, a Gson
 * instance and a LocaleRepository. The factory keeps one provider for each. On every get() it
 * resolves all four, in the order reader, doors, gson, locale repository, and then calls the
 * use-case constructor through newInstance. Nothing is cached between calls, so repeated get()
 * calls give distinct use cases.
 */
package games.tukutuku.app.feature.packs;

import com.google.gson.Gson;

import dagger.internal.Factory;

import games.tukutuku.app.feature.content.reader.AssetReader;
import games.tukutuku.app.feature.content.theeyesoftruth.Doors;
import games.tukutuku.app.feature.locale.LocaleRepository;

import javax.inject.Provider;

public final class GetFeaturedCardUseCase_Factory implements Factory<GetFeaturedCardUseCase> {
  private final Provider<AssetReader> readerProvider;

  private final Provider<Doors> doorsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  public GetFeaturedCardUseCase_Factory(Provider<AssetReader> readerProvider,
      Provider<Doors> doorsProvider, Provider<Gson> gsonProvider,
      Provider<LocaleRepository> localeRepositoryProvider) {
    this.readerProvider = readerProvider;
    this.doorsProvider = doorsProvider;
    this.gsonProvider = gsonProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public GetFeaturedCardUseCase get() {
    // Each provider is consulted once per call; if a later provider throws, the objects already
    // resolved are dropped and no use case is returned.
    return newInstance(readerProvider.get(), doorsProvider.get(), gsonProvider.get(), localeRepositoryProvider.get());
  }

  public static GetFeaturedCardUseCase_Factory create(Provider<AssetReader> readerProvider,
      Provider<Doors> doorsProvider, Provider<Gson> gsonProvider,
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new GetFeaturedCardUseCase_Factory(readerProvider, doorsProvider, gsonProvider, localeRepositoryProvider);
  }

  public static GetFeaturedCardUseCase newInstance(AssetReader reader, Doors doors, Gson gson,
      LocaleRepository localeRepository) {
    return new GetFeaturedCardUseCase(reader, doors, gson, localeRepository);
  }
}
