/*
 * Builds PackRepository from its real collaborators over the default preferences and checks how
 * store packs and cached packs are combined for one game. The test seeds the cache with packs for
 * taboo and for another game, asks for taboo's available packs, then checks both the returned list
 * and what was written back to the cache.
 */
package games.tukutuku.app.feature.packs

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.packs.mapper.SkuDetailsFacadeToStorePackMapper
import games.tukutuku.app.feature.packs.mapper.SkuDetailsToSkuDetailsFacadeMapper
import games.tukutuku.app.feature.purchases.AndroidPurchaseService
import games.tukutuku.app.feature.purchases.InitializeBillingClientUseCase
import games.tukutuku.app.screens.gamesettings.packlist.Pack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val cache = PackPrefsCache(Gson(), prefs)

    /**
     * Builds a new repository on each call, each with its own locale repository over the same
     * preferences as the cache.
     */
    private fun repository(): PackRepository {
        val locale = LocaleRepository(PreferredLanguagePrefsCache(prefs))
        return PackRepository(
            MockedGooglePlayPackStore(),
            cache,
            locale,
            PackEntityToLocalPackMapper(app, locale),
            SkuDetailsFacadeToStorePackMapper(app, locale),
            AndroidPurchaseService(app, locale, SkuDetailsToSkuDetailsFacadeMapper(), InitializeBillingClientUseCase()),
        )
    }

    @Test
    fun storePacksMergeIntoTheCacheBehindTheStarterPackInTheGamesOrder() {
        val taboo = "games.tukutuku.taboo.iap"
        // A pack of another game: the result must not list it, and the cache must keep it
        // unchanged.
        val otherGames = PackEntity("games.tukutuku.seconds.iap.expansion", isPurchased = true, isEnabled = true)
        cache.putPacksNow(
            // Bought once, but the store no longer reports it bought.
            PackEntity("$taboo.challenging", isPurchased = true, isEnabled = true),
            PackEntity("$taboo.starter", isPurchased = true, isEnabled = false),
            otherGames,
        )

        // blockingFirst takes only the first list the repository emits.
        val packs = repository().getAvailablePacks(Game.TABOO).blockingFirst()

        // The starter pack comes first as a local pack, and expansion and challenging follow as
        // store packs; none is enabled, although the cache had challenging enabled.
        assertEquals(
            listOf(
                Triple("$taboo.starter", Pack.LocalPack::class, false),
                Triple("$taboo.expansion", Pack.StorePack::class, false),
                Triple("$taboo.challenging", Pack.StorePack::class, false),
            ),
            packs.map { Triple(it.id, it::class, it.isEnabled) },
        )
        // The cache gains expansion, challenging loses its purchased and enabled flags, and the
        // starter and the other game's pack stay as they were.
        assertEquals(
            setOf(
                PackEntity("$taboo.challenging", isPurchased = false, isEnabled = false),
                PackEntity("$taboo.starter", isPurchased = true, isEnabled = false),
                otherGames,
                PackEntity("$taboo.expansion", isPurchased = false, isEnabled = false),
            ),
            cache.getPacksNow().toSet(),
        )
    }
}
