/*
 * Loads the charades content from the content repository on the IO scheduler and flattens every
 * set's cards into one list. It keeps one translation per card, in the preferred language, and
 * passes the list to the caller's callback on the Android main thread. Each load subscription goes
 * into one shared CompositeDisposable, so dispose should run when the owner goes away. After it
 * has run, later load calls are disposed at once and never deliver.
 */
package games.tukutuku.app.feature.games.charades.content

import games.tukutuku.app.feature.content.ContentRepository
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.locale.GetDeviceLocaleUseCase
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguageCache

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class LoadCharadesContentUseCase @Inject constructor(
    private val contentRepository: ContentRepository,
    private val languageCache: PreferredLanguageCache,
    private val getDeviceLocaleUseCase: GetDeviceLocaleUseCase
) {

    private val disposables = CompositeDisposable()

    /**
     * Failures are only logged, and onSuccess is not called on error.
     */
    fun load(onSuccess: ((List<CharadesCardContent>) -> Unit)) {
        disposables.add(
            contentRepository.loadContent<CharadesContent>(Game.CHARADES)
                .prepareContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        Timber.v("Loaded ${result.size} cards")
                        onSuccess(result)
                    }, { error -> Timber.e(error) }
                )
        )
    }

    fun dispose() {
        disposables.dispose()
    }

    // Keeps, for every card, only its translation in the preferred (or supported device) language.
    private fun Single<List<CharadesContent>>.prepareContent() =
        map { contents ->
            val language = LocaleRepository(languageCache).getPreferredLanguage()
            // Cards from every content set are merged, and a card with no translation in that
            // language is dropped, so 12 cards of which 3 lack it yield 9.
            contents
                .map { content -> content.cards }
                .flatten()
                .mapNotNull { card ->
                    card.translations.firstOrNull { it.language == language }
                }
        }
}
