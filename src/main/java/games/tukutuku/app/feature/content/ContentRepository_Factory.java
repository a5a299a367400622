/*
 * Builds a ContentRepository for Dagger from four collaborators: an AssetReader, a Doors
 * implementation, a ContentMapper and the enabled-packs use case. The constructor only stores the
 * providers, and nothing is resolved until get() asks each one and passes the results to
 * newInstance. create() is the static entry point used when wiring the graph, and newInstance()
 * builds the repository directly from instances a caller already holds.
 */
package games.tukutuku.app.feature.content;

import dagger.internal.Factory;

import games.tukutuku.app.feature.content.mapper.ContentMapper;
import games.tukutuku.app.feature.content.reader.AssetReader;
import games.tukutuku.app.feature.content.theeyesoftruth.Doors;
import games.tukutuku.app.feature.packs.GetEnabledPacksUseCase;

import javax.inject.Provider;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<AssetReader> readerProvider;

  private final Provider<Doors> doorsProvider;

  private final Provider<ContentMapper> contentMapperProvider;

  private final Provider<GetEnabledPacksUseCase> getEnabledPacksUseCaseProvider;

  public ContentRepository_Factory(Provider<AssetReader> readerProvider,
      Provider<Doors> doorsProvider, Provider<ContentMapper> contentMapperProvider,
      Provider<GetEnabledPacksUseCase> getEnabledPacksUseCaseProvider) {
    this.readerProvider = readerProvider;
    this.doorsProvider = doorsProvider;
    this.contentMapperProvider = contentMapperProvider;
    this.getEnabledPacksUseCaseProvider = getEnabledPacksUseCaseProvider;
  }

  @Override
  public ContentRepository get() {
    // Providers are read left to right in constructor order, so if one throws, the later ones are
    // never asked and no repository is built; each successful call yields a new ContentRepository.
    return newInstance(readerProvider.get(), doorsProvider.get(), contentMapperProvider.get(), getEnabledPacksUseCaseProvider.get());
  }

  public static ContentRepository_Factory create(Provider<AssetReader> readerProvider,
      Provider<Doors> doorsProvider, Provider<ContentMapper> contentMapperProvider,
      Provider<GetEnabledPacksUseCase> getEnabledPacksUseCaseProvider) {
    return new ContentRepository_Factory(readerProvider, doorsProvider, contentMapperProvider, getEnabledPacksUseCaseProvider);
  }

  public static ContentRepository newInstance(AssetReader reader, Doors doors,
      ContentMapper contentMapper, GetEnabledPacksUseCase getEnabledPacksUseCase) {
    return new ContentRepository(reader, doors, contentMapper, getEnabledPacksUseCase);
  }
}
