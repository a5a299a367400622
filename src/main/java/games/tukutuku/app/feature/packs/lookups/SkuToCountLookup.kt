/*
 * Gives the number of cards in each pack, keyed by SKU, accepting both the short pack names and
 * the full in-app purchase SKUs.
 */
package games.tukutuku.app.feature.packs.lookups

object SkuToCountLookup {

    private val skuToCount = mapOf(
        "seconds_starter_pack" to 200,
        "seconds_party_pack" to 500,

        "taboo_starter_pack" to 100,
        "taboo_party_pack" to 300,

        "games.tukutuku.seconds.iap.starter" to 200,
        "games.tukutuku.seconds.iap.expansion" to 900,
        "games.tukutuku.seconds.iap.challenging" to 400,
        "games.tukutuku.seconds.iap.movies" to 200,
        "games.tukutuku.seconds.iap.games" to 200,

        "games.tukutuku.taboo.iap.starter" to 100,
        "games.tukutuku.taboo.iap.expansion" to 600,
        "games.tukutuku.taboo.iap.challenging" to 300,

        "games.tukutuku.charades.iap.starter" to 100,
        "games.tukutuku.charades.iap.expansion" to 400,
        "games.tukutuku.charades.iap.outdoor_activity" to 100,
    )

    /**
     * Throws IllegalArgumentException for any SKU not in the map, so each SKU a pack filter lists
     * needs an entry here; e.g. the taboo expansion SKU gives 600.
     */
    operator fun get(id: String): Int {
        return skuToCount[id] ?: throw IllegalArgumentException("Didn't find count for $id")
    }
}
