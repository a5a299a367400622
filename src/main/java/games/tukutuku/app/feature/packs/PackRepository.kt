/*
 * Supplies a game's pack lists by merging store SKU details with a local pack cache.
 * getAvailablePacks queries the purchase service, writes purchase state into the cache, then
 * combines cached purchased packs with unpurchased store packs. getCachedPacks reads only the
 * cache. Both filter by game and preferred language and order packs by the game's available-SKU
 * list.
 */
package games.tukutuku.app.feature.packs

import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.packs.filters.packFilter
import games.tukutuku.app.feature.packs.mapper.SkuDetailsFacadeToStorePackMapper
import games.tukutuku.app.feature.purchases.AndroidPurchaseService
import games.tukutuku.app.feature.purchases.SkuDetailsFacade
import games.tukutuku.app.screens.gamesettings.packlist.Pack
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class PackRepository @Inject constructor(
    private val store: PackStore,
    private val cache: PackCache,
    private val localeRepository: LocaleRepository,
    private val mapper: PackEntityToLocalPackMapper,
    private val facadeMapper: SkuDetailsFacadeToStorePackMapper,
    override val purchaseService: AndroidPurchaseService
) : PackDataSource {

    /**
     * A failed store query becomes an empty list, so the cache merge and the cached purchased
     * packs still come through.
     */
    override fun getAvailablePacks(game: Game) = purchaseService.getAvailableInAppPurchase(game).toObservable()
        .observeOn(Schedulers.computation())
        .mapToStorePack()
        .onErrorReturn {
            Timber.e(it)
            emptyList()
        }
        .map { storePacks ->
            storePacks.map { PackEntity(it.sku, it.isPurchased, false) }.also(::saveAndEnableIfAbsent)
            storePacks
        }
        .combineForPurchaseWithAlreadyPurchased(game)
        .map { packs ->
            val availableIds = game.packFilter().getAvailableSkus(localeRepository.getPreferredLanguage())
            // indexOf gives -1 for ids missing from the list, so those sort first: with available
            // ids [a, b, c], packs [c, x, a] become [x, a, c].
            packs.sortedBy { pack -> availableIds.indexOf(pack.id) }
        }

    /**
     * Merges store results into the cached packs by id and writes the whole map back; cached packs
     * absent from the store list keep their stored state.
     */
    private fun saveAndEnableIfAbsent(purchasedAndLatest: List<PackEntity>) {
        cache.getPacksNow()
            .associateBy { it.id }
            .toMutableMap()
            .also { currentPacks ->
                purchasedAndLatest.forEach { entity ->
                    val currentPack = currentPacks[entity.id]
                    if (currentPack != null) {
                        if (entity.isPurchased) {
                            // keep the enabled state already stored for this pack
                            currentPacks[entity.id] = entity.copy(isEnabled = currentPack.isEnabled)
                        } else {
                            // a known pack that is not purchased gets disabled
                            currentPacks[entity.id] = entity.copy(isEnabled = false)
                        }
                    } else if (entity.isPurchased) {
                        // A newly seen purchased pack is enabled by default.
                        currentPacks[entity.id] = entity.copy(isEnabled = true)
                    } else {
                        // A newly seen unpurchased pack is kept as given, which from
                        // getAvailablePacks means disabled.
                        currentPacks[entity.id] = entity
                    }
                }
            }.values.toTypedArray()
            .let(cache::putPacksNow)
    }

    override fun updatePack(pack: Pack) { cache.putPacksNow(mapper.reverse(pack)) }

    /**
     * Reads only the cache, with no store query, and orders packs the same way as
     * getAvailablePacks.
     */
    override fun getCachedPacks(game: Game): Observable<List<Pack>> = cache.getPacks()
        .observeOn(Schedulers.computation())
        .toObservable()
        .map { packs -> packs.filter(game.packFilter(), localeRepository.getPreferredLanguage()) }
        .map { packs -> packs.withStarterPack(game) }
        .sortPacks(game)
        .map(mapper::transform)

    private fun Observable<List<PackEntity>>.sortPacks(game: Game) = map { packs ->
        val availableSkus = game.packFilter().getAvailableSkus(localeRepository.getPreferredLanguage())
        packs.sortedBy { pack -> availableSkus.indexOf(pack.id) }
    }

    private fun Observable<List<SkuDetailsFacade>>.mapToStorePack(): Observable<List<Pack.StorePack>> = map {
        facadeMapper.transform(it)
    }

    private fun Observable<List<Pack.StorePack>>.combineForPurchaseWithAlreadyPurchased(game: Game) =
        map { storePacks ->
            val packEntities = cache.getPacksNow()
                .filter(game.packFilter(), localeRepository.getPreferredLanguage())
                .withStarterPack(game)
            // Purchased packs come from the cache, which the earlier map step has already updated,
            // so a new purchase appears with its stored enabled state.
            val purchasedPacks = mapper.transform(packEntities.filter { pack -> pack.isPurchased })
            val availableToPurchase = storePacks.filter { pack -> !pack.isPurchased }

            val result = mutableListOf<Pack>()
            result.addAll(purchasedPacks)
            // This order is provisional, because getAvailablePacks re-sorts the combined list by
            // available-SKU position.
            result.addAll(availableToPurchase)
            result
        }
}
