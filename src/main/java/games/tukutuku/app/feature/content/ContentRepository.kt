/*
 * Loads the content of every enabled pack for a game: pack ids become asset paths, each asset is
 * read and passed through doors, then mapped to the caller's type T.
 */
package games.tukutuku.app.feature.content

import games.tukutuku.app.feature.content.reader.AssetReader
import games.tukutuku.app.feature.content.mapper.ContentMapper
import games.tukutuku.app.feature.content.theeyesoftruth.Doors
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.packs.GetEnabledPacksUseCase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class ContentRepository @Inject constructor(
        private val reader: AssetReader,
        private val doors: Doors,
        private val contentMapper: ContentMapper,
        private val getEnabledPacksUseCase: GetEnabledPacksUseCase
) {

    /**
     * flatMap merges the reads, so list order follows completion order, not pack order; no packs
     * yields an empty list, and any failed lookup or read fails the whole Single.
     */
    fun <T> loadContent(game: Game): Single<List<T>> {
        return getEnabledPacksUseCase.invoke(game)
                .map { packs -> packs.map { AssetLookup.get(it.id) } }
                .toObservable()
                .flatMapIterable { it }
                .flatMap { reader.readContent(it).toObservable() }
                .observeOn(Schedulers.computation())
                .map { doors.pass(it) }
                .toList()
                .map { contents -> contents.map { contentMapper.map<T>(game, it) } }
    }
}
