/*
 * Resolves each pack SKU to the string resource id of its display name; an unknown SKU is logged
 * through Timber instead of failing.
 */
package games.tukutuku.app.feature.packs.lookups

import games.tukutuku.app.R
import timber.log.Timber

object TitleLookup {
    /**
     * Only the full in-app purchase SKUs are keyed here, so the short pack names that
     * SkuToCountLookup accepts resolve to no title.
     */
    private val titleLookup = mapOf(
        // SECONDS
        "games.tukutuku.seconds.iap.starter" to R.string.seconds_starter_pack_name,
        "games.tukutuku.seconds.iap.expansion" to R.string.seconds_expansion_pack_name,
        "games.tukutuku.seconds.iap.challenging" to R.string.seconds_challenging_pack_name,
        "games.tukutuku.seconds.iap.movies" to R.string.seconds_movies_pack_name,
        "games.tukutuku.seconds.iap.games" to R.string.seconds_games_pack_name,

        // TABOO
        "games.tukutuku.taboo.iap.starter" to R.string.taboo_starter_pack_name,
        "games.tukutuku.taboo.iap.expansion" to R.string.taboo_expansion_pack_name,
        "games.tukutuku.taboo.iap.challenging" to R.string.taboo_challenging_pack_name,

        // CHARADES
        "games.tukutuku.charades.iap.starter" to R.string.charades_starter_pack_name,
        "games.tukutuku.charades.iap.expansion" to R.string.charades_expansion_pack_name,
        "games.tukutuku.charades.iap.outdoor_activity" to R.string.charades_outdoor_activity_pack_name,
    )

    operator fun get(id: String): Int {
        // On a miss the fallback goes through also, which logs the missing SKU at error level and
        // returns 0 unchanged, so the caller receives 0 as the resource id.
        return titleLookup[id] ?: 0.also {
            Timber.e("Title not found for sku: $id")
        }
    }
}
