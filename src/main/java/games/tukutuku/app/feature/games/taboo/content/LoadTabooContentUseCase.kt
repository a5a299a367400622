/*
 * Loads taboo content from the content repository on the io scheduler. It flattens the cards of
 * every deck and keeps, for each card, only the translation in the preferred language. The
 * resulting list reaches the caller's callback on the Android main thread, while errors are only
 * logged and the callback is not called. Each subscription joins one composite disposable, so
 * dispose cancels pending loads, and any load started after dispose is disposed at once.
 */
package games.tukutuku.app.feature.games.taboo.content

import games.tukutuku.app.feature.content.ContentRepository
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.locale.GetDeviceLocaleUseCase
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguageCache

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class LoadTabooContentUseCase @Inject constructor(
    private val contentRepository: ContentRepository,
    private val languageCache: PreferredLanguageCache,
    private val getDeviceLocaleUseCase: GetDeviceLocaleUseCase
) {

    private val disposables = CompositeDisposable()

    fun load(onSuccess: (List<TabooCardContent>) -> Unit) {
        val disposable = contentRepository.loadContent<TabooContent>(Game.TABOO)
            .prepareContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.v("Loaded ${it.size} cards")
                    onSuccess(it)
                },
                {
                    Timber.e(it)
                }
            )
        disposables.add(disposable)
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Prepares content in proper language.
     */
    private fun Single<List<TabooContent>>.prepareContent(): Single<List<TabooCardContent>> {
        return map {
            // Resolved on the io thread when the load runs. A cached preference wins over the
            // supported device locale.
            val preferredLanguage = LocaleRepository(languageCache).getPreferredLanguage()
            it
                .map { it.cards }
                .flatten()
                .mapNotNull { it.translations.firstOrNull { it.language == preferredLanguage } }
        }
    }
}
