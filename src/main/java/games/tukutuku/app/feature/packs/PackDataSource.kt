package games.tukutuku.app.feature.packs

import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.purchases.PurchaseService
import games.tukutuku.app.screens.gamesettings.packlist.Pack
import io.reactivex.rxjava3.core.Observable

/**
 * Declares pack access per game: a purchase service, available and cached pack lists as
 * Observables, and updating a single pack.
 */
interface PackDataSource {
    val purchaseService: PurchaseService
    fun getAvailablePacks(game: Game): Observable<List<Pack>>
    fun getCachedPacks(game: Game): Observable<List<Pack>>
    fun updatePack(pack: Pack)
}
