/*
 * Supplies LoadTabooContentUseCase objects through Dagger's Factory interface. The three providers
 * are stored when the factory is built, but none is queried until get(). At that point it resolves
 * a ContentRepository, a PreferredLanguageCache and a GetDeviceLocaleUseCase, in that order. It
 * passes them to newInstance, which constructs a new use case on every call.
 */
package games.tukutuku.app.feature.games.taboo.content;

import dagger.internal.Factory;

import games.tukutuku.app.feature.content.ContentRepository;
import games.tukutuku.app.feature.locale.GetDeviceLocaleUseCase;
import games.tukutuku.app.feature.locale.PreferredLanguageCache;

import javax.inject.Provider;

public final class LoadTabooContentUseCase_Factory implements Factory<LoadTabooContentUseCase> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PreferredLanguageCache> languageCacheProvider;

  private final Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider;

  public LoadTabooContentUseCase_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PreferredLanguageCache> languageCacheProvider,
      Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.languageCacheProvider = languageCacheProvider;
    this.getDeviceLocaleUseCaseProvider = getDeviceLocaleUseCaseProvider;
  }

  @Override
  public LoadTabooContentUseCase get() {
    // The provider calls run in argument order on each get(); if any provider throws, no use case
    // is built and the exception reaches the caller.
    return newInstance(contentRepositoryProvider.get(), languageCacheProvider.get(), getDeviceLocaleUseCaseProvider.get());
  }

  public static LoadTabooContentUseCase_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PreferredLanguageCache> languageCacheProvider,
      Provider<GetDeviceLocaleUseCase> getDeviceLocaleUseCaseProvider) {
    return new LoadTabooContentUseCase_Factory(contentRepositoryProvider, languageCacheProvider, getDeviceLocaleUseCaseProvider);
  }

  /**
   * The parameter order mirrors the use-case constructor, so this can build a use case from
   * dependencies already in hand without going through providers.
   */
  public static LoadTabooContentUseCase newInstance(ContentRepository contentRepository,
      PreferredLanguageCache languageCache, GetDeviceLocaleUseCase getDeviceLocaleUseCase) {
    return new LoadTabooContentUseCase(contentRepository, languageCache, getDeviceLocaleUseCase);
  }
}
