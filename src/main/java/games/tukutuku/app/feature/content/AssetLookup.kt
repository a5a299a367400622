/*
 * Translates a purchasable pack SKU into the path of its bundled data asset, failing loudly for
 * SKUs without an entry.
 */
package games.tukutuku.app.feature.content

object AssetLookup {

    /**
     * Keys are SKU ids and values are asset paths; for example, games.tukutuku.taboo.iap.starter
     * resolves to data/taboo_starter.bgs.
     */
    private val skuToAssetName = mapOf(
        "games.tukutuku.seconds.iap.starter" to "data/seconds_starter.bgs",
        "games.tukutuku.seconds.iap.expansion" to "data/seconds_expansion.bgs",
        "games.tukutuku.seconds.iap.challenging" to "data/seconds_challenging.bgs",
        "games.tukutuku.seconds.iap.movies" to "data/seconds_movies.bgs",
        "games.tukutuku.seconds.iap.games" to "data/seconds_games.bgs",

        "games.tukutuku.taboo.iap.starter" to "data/taboo_starter.bgs",
        "games.tukutuku.taboo.iap.expansion" to "data/taboo_expansion.bgs",
        "games.tukutuku.taboo.iap.challenging" to "data/taboo_challenging.bgs",

        "games.tukutuku.charades.iap.starter" to "data/charades_starter.bgs",
        "games.tukutuku.charades.iap.expansion" to "data/charades_expansion.bgs",
        "games.tukutuku.charades.iap.outdoor_activity" to "data/charades_outdoor_activity.bgs"
    )

    /**
     * requireNotNull throws IllegalArgumentException for an unknown id, so a missing map entry
     * surfaces as an error and never as null.
     */
    operator fun get(id: String): String {
        return requireNotNull(skuToAssetName[id]) { "Sku with id: $id doesn't have the corresponding asset name" }
    }
}
