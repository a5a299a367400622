/*
 * Maps each in-app purchase SKU of the three games to a drawable resource id for its pack tile;
 * several packs share one icon.
 */
package games.tukutuku.app.feature.packs.lookups

import games.tukutuku.app.R

object SkuToIconLookup {
    private val skuToIcon = mapOf(
        // SECONDS
        "games.tukutuku.seconds.iap.starter" to R.drawable.ic_clock_tile,
        "games.tukutuku.seconds.iap.expansion" to R.drawable.ic_clock_tile,
        "games.tukutuku.seconds.iap.challenging" to R.drawable.ic_hard_tile,
        "games.tukutuku.seconds.iap.movies" to R.drawable.ic_movies_tile,
        "games.tukutuku.seconds.iap.games" to R.drawable.ic_games_tile,

        // TABOO
        "games.tukutuku.taboo.iap.starter" to R.drawable.ic_hourglass_tile,
        "games.tukutuku.taboo.iap.expansion" to R.drawable.ic_hourglass_tile,
        "games.tukutuku.taboo.iap.challenging" to R.drawable.ic_hard_tile,

        // CHARADES
        "games.tukutuku.charades.iap.starter" to R.drawable.ic_question_mark,
        "games.tukutuku.charades.iap.expansion" to R.drawable.ic_question_mark,
        "games.tukutuku.charades.iap.outdoor_activity" to R.drawable.ic_question_mark
    )

    /**
     * Returns null rather than throwing for an unknown SKU, unlike the count lookup, so callers
     * must handle a missing icon; e.g. the charades outdoor activity SKU gives the question mark
     * drawable.
     */
    fun get(id: String): Int? {
        return skuToIcon[id]
    }
}
