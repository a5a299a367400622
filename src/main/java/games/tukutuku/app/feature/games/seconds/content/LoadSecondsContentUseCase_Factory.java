/*
 * Builds LoadSecondsContentUseCase for Dagger from the same three collaborators as the charades
 * loader: a ContentRepository, a PreferredLanguageCache and a GetDeviceLocaleUseCase. The
 * constructor only stores the providers, and get() resolves them in declaration order and hands
 * them to newInstance, which invokes the use case constructor. create() is the static entry point
 * when wiring the graph, while newInstance() lets a caller build the use case from instances it
 * already has.
 */
package games.tukutuku.app.feature.games.seconds.content;

import dagger.internal.Factory;

import games.tukutuku.app.feature.content.ContentRepository;
import games.tukutuku.app.feature.locale.GetDeviceLocaleUseCase;
import games.tukutuku.app.feature.locale.PreferredLanguageCache;

import javax.inject.Provider;

public final class LoadSecondsContentUseCase_Factory implements Factory<LoadSecondsContentUseCase> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PreferredLanguageCache> languageCacheProvider;

  private final Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider;

  public LoadSecondsContentUseCase_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PreferredLanguageCache> languageCacheProvider,
      Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.languageCacheProvider = languageCacheProvider;
    this.getDeviceLocaleUseCaseProvider = getDeviceLocaleUseCaseProvider;
  }

  @Override
  public LoadSecondsContentUseCase get() {
    // Every call yields a new use case; a provider that throws stops construction before the
    // remaining providers are asked.
    return newInstance(contentRepositoryProvider.get(), languageCacheProvider.get(), getDeviceLocaleUseCaseProvider.get());
  }

  public static LoadSecondsContentUseCase_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PreferredLanguageCache> languageCacheProvider,
      Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider) {
    return new LoadSecondsContentUseCase_Factory(contentRepositoryProvider, languageCacheProvider, getDeviceLocaleUseCaseProvider);
  }

  public static LoadSecondsContentUseCase newInstance(ContentRepository contentRepository,
      PreferredLanguageCache languageCache, GetDeviceLocaleUseCase getDeviceLocaleUseCase) {
    return new LoadSecondsContentUseCase(contentRepository, languageCache, getDeviceLocaleUseCase);
  }
}
