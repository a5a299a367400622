/*
 * Loads cached packs for a game, adds the game's starter pack, filters them with the game's pack
 * filter and the preferred language, and keeps only enabled ones.
 */
package games.tukutuku.app.feature.packs

import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.locale.GetDeviceLocaleUseCase
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguageCache
import games.tukutuku.app.feature.packs.filters.packFilter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class GetEnabledPacksUseCase @Inject constructor(
    private val cache: PackCache,
    val languageCache: PreferredLanguageCache,
    val getDeviceLocaleUseCase: GetDeviceLocaleUseCase,
) {
    operator fun invoke(game: Game): Single<List<PackEntity>> {
        return cache
            .getPacks()
            .observeOn(Schedulers.computation())
            .map { packList -> packList.withStarterPack(game) }
            .map { packList -> packList.filter(game.packFilter(), LocaleRepository(languageCache).getPreferredLanguage()) }
            .map { packList -> packList.filter { it.isEnabled } }
    }
}
