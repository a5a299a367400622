/*
 * Loads Seconds content from the repository on an io thread and keeps one preferred-language
 * translation per card. It then passes the list to a callback on the main thread. Each load adds
 * its subscription to one shared CompositeDisposable, which dispose clears. After dispose, any
 * subscription added to it is disposed immediately, so later loads deliver nothing.
 */
package games.tukutuku.app.feature.games.seconds.content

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

class LoadSecondsContentUseCase @Inject constructor(
    private val contentRepository: ContentRepository,
    private val languageCache: PreferredLanguageCache,
    private val getDeviceLocaleUseCase: GetDeviceLocaleUseCase,
) {

    private val disposables = CompositeDisposable()

    fun load(onSuccess: (List<SecondsCardContent>) -> Unit) {
        val disposable = contentRepository.loadContent<SecondsContent>(Game.SECONDS)
            .prepareContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.v("Loaded ${it.size} cards")
                    onSuccess(it)
                },
                {
                    // Failures are only logged and onSuccess is not called, so the caller gets no
                    // result and no error.
                    Timber.e(it)
                }
            )

        disposables.add(disposable)
    }

    fun dispose() {
        disposables.dispose()
    }

    // Keeps, for each card, only its translation in the preferred (or supported device) language.
    private fun Single<List<SecondsContent>>.prepareContent(): Single<List<SecondsCardContent>> =
        map { list ->
            val preferredLanguage = LocaleRepository(languageCache).getPreferredLanguage()

            // Cards from all content sets are merged into one list. A card with no translation in
            // the preferred language is dropped, so if two cards arrive and only one matches, the
            // result has one entry.
            list.map { it.cards }
                .flatten()
                .mapNotNull { card ->
                    card.translations.firstOrNull { it.language == preferredLanguage }
                }
        }
}
